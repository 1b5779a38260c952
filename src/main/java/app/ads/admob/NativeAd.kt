/*
 * Loads Google native ads for a placement through one AdLoader built at construction, and hands
 * each loaded ad to one consumer. The loaded ad is kept in one field. setCallback either delivers
 * it at once or registers a one-shot listener that delivers it on the next load result, and the
 * field is cleared after delivery. The loader's ad listener forwards open, close, click and
 * load-failure events to all listeners, and a close starts a new load.
 */
package app.ads.admob

import android.content.Context
import app.ads.placement.AdListener
import app.ads.placement.GenericAdPlacement
import com.google.android.gms.ads.AdListener as SdkAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd as SdkNativeAd

class NativeAd(context: Context, placementId: String): GenericAdPlacement<SdkNativeAd>(context, placementId) {
    private var ad: SdkNativeAd? = null
    /**
     * Built once and reused by every onLoad, so each request reports through the same two
     * listeners below.
     */
    private val adLoader = AdLoader.Builder(context, placementId)
        .forNativeAd(object: SdkNativeAd.OnNativeAdLoadedListener {

            override fun onNativeAdLoaded(nativeAd: SdkNativeAd) {
                // A newer ad replaces one that has not been taken yet.
                ad = nativeAd
                android.util.Log.d("admob", "Native Loaded")
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

        })
        .withAdListener(object: SdkAdListener() {

            override fun onAdOpened() {
                android.util.Log.d("admob", "Native onAdOpened")
                for (l in listeners) {
                    l.onAdShown()
                }
            }

            // A close is passed on and starts another load.
            override fun onAdClosed() {
                android.util.Log.d("admob", "Native onAdClosed")
                for (l in listeners) {
                    l.onAdClosed()
                }
                // autoreload
                load()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                android.util.Log.d("admob", "Native onAdFailedToLoad $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

            override fun onAdClicked() {
                android.util.Log.d("admob", "Native onAdClicked")
                for (l in listeners) {
                    l.onAdClicked()
                }
            }

        })
        .build()

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * When an ad is ready it goes to this caller and the field becomes null, so the next caller
     * waits for another load.
     */
    override fun setCallback(callback: (SdkNativeAd?) -> Unit) {
        if (isReady()) {
            callback(ad)
            ad = null
            return
        }
        // setCallback does not start a load. The waiter fires only when a load started elsewhere
        // finishes, and a waiter that runs after another in the same load dispatch gets null
        // because the first one cleared the field.
        val listener = object: AdListener {

            override fun onAdLoaded() {
                removeListener(this)
                callback(ad)
                ad = null
            }

            // A failed load answers the waiter with null, so it hears back on failure as well as
            // on success.
            override fun onAdError(error: Any) {
                callback(null)
                removeListener(this)
            }

        }
        addListener(listener)
    }

    /**
     * show only destroys the ad still held and drops it. An ad already handed out through
     * setCallback is no longer in the field and is not touched.
     */
    override fun show() {
        ad?.destroy()
        ad = null
    }
}
