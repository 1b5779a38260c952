package app.ads.admob

import android.content.Context
import app.ads.placement.AdListener
import app.ads.placement.GenericAdPlacement
import c.d.c.b.a.c_2
import c.d.c.b.a.e0.a_2
import c.d.c.b.a.e_2
import c.d.c.b.a.f_2
import c.d.c.b.a.k

/**
 * Only the latest native ad is held; a second load overwrites one nobody has taken yet.
 */
class NativeAd(context: Context, placementId: String): GenericAdPlacement<a_2>(context, placementId) {
    private var ad: a_2? = null
    private val adLoader = e_2.a_2(context, placementId)
        .c(object: a_2.c_2 {

            override fun a(nativeAd: a_2) {
                // Stored before listeners run, so a listener from setCallback can read it in
                // onAdLoaded.
                ad = nativeAd
                android.util.Log.d("admob", "Native Loaded")
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

        })
        .e(object: c_2() {

            override fun n() {
                android.util.Log.d("admob", "Native onAdOpened")
                for (l in listeners) {
                    l.onAdShown()
                }
            }

            // This close event is passed on as a click, not as onAdClosed, and it starts another
            // load.
            override fun g() {
                android.util.Log.d("admob", "Native onAdClosed")
                for (l in listeners) {
                    l.onAdClicked()
                }
                // autoreload
                load()
            }

            override fun h(error: k) {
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
        .a()

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        adLoader.a(f_2.a_2().c())
    }

    /**
     * If an ad is ready it is handed over at once and cleared; otherwise the callback waits for
     * the next load result, and gets null on error. It fires only once because the listener
     * removes itself.
     */
    override fun setCallback(callback: (a_2?) -> Unit) {
        if (isReady()) {
            callback(ad)
            ad = null
            return
        }
        val listener = object: AdListener {

            override fun onAdLoaded() {
                removeListener(this)
                callback(ad)
                ad = null
            }

            override fun onAdError(error: Any) {
                callback(null)
                removeListener(this)
            }

        }
        addListener(listener)
    }

    /**
     * Clears the stored ad, so isReady() is false until another load completes.
     */
    override fun show() {
        ad?.a()
        ad = null
    }
}
