/*
 * Wraps a Google Mobile Ads interstitial as a FullscreenAdPlacement. onLoad requests an ad for
 * placementId, and the loaded ad stays in one field until onShow gives it to an activity and
 * clears the field. Load results and the ad's full-screen events (shown, failed to show,
 * dismissed, clicked) are forwarded to every registered listener. setAd attaches the full-screen
 * callback when the ad loads, so the show events come from that callback.
 */
package app.ads.admob

import android.app.Activity
import android.content.Context
import app.ads.placement.FullscreenAdPlacement
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd as SdkInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAd(context: Context, placementId: String): FullscreenAdPlacement(context, placementId) {
    /**
     * Holds at most one loaded ad. Non-null means ready, and onShow clears it, so each loaded ad
     * is shown at most once.
     */
    private var ad: SdkInterstitialAd? = null

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        val request = AdRequest.Builder().build()
        // The callback runs later. A failure only notifies listeners and leaves any stored ad
        // untouched, while a success replaces it.
        SdkInterstitialAd.load(context, placementId, request, object: InterstitialAdLoadCallback() {

            override fun onAdLoaded(ad: SdkInterstitialAd) {
                android.util.Log.d("admob", "Interstitial onAdLoaded")
                // Stored before listeners run, so a listener that shows it in onAdLoaded finds it
                // ready.
                setAd(ad)
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                android.util.Log.d("admob", "Interstitial onAdFailedToLoad $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

        })
    }

    private fun setAd(ad: SdkInterstitialAd?) {
        this.ad = ad
        // The callback is set on the ad object itself, so it keeps reporting show, dismiss and
        // click events after onShow has cleared the field.
        ad?.setFullScreenContentCallback(object: FullScreenContentCallback() {

            override fun onAdShowedFullScreenContent() {
                android.util.Log.d("admob", "Interstitial onAdShowedFullScreenContent")
                for (l in listeners) {
                    l.onAdShown()
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                android.util.Log.d("admob", "Interstitial onAdFailedToShowFullScreenContent $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

            override fun onAdDismissedFullScreenContent() {
                android.util.Log.d("admob", "Interstitial onAdDismissedFullScreenContent")
                for (l in listeners) {
                    l.onAdClosed()
                }
            }

            override fun onAdClicked() {
                android.util.Log.d("admob", "Interstitial onAdClicked")
                for (l in listeners) {
                    l.onAdClicked()
                }
            }

        })
    }

    override fun onShow(activity: Activity) {
        ad?.show(activity)
        // Clearing right after show makes isReady false, so the same ad cannot be shown twice.
        // When no ad is held, onShow does nothing.
        ad = null
    }
}
