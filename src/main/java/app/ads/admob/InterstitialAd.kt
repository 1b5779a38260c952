package app.ads.admob

import android.app.Activity
import android.content.Context
import app.ads.placement.FullscreenAdPlacement
import c.d.c.b.a.c0.a_2
import c.d.c.b.a.c0.b_2
import c.d.c.b.a.f_2
import c.d.c.b.a.j
import c.d.c.b.a.k

/**
 * Placement that keeps at most one loaded interstitial; a new load replaces it and showing
 * consumes it.
 */
class InterstitialAd(context: Context, placementId: String): FullscreenAdPlacement(context, placementId) {
    private var ad: a_2? = null

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        val request = f_2.a_2().c()
        a_2.a(context, placementId, request, object: b_2() {

            override fun b(ad: a_2) {
                android.util.Log.d("admob", "Interstitial onAdLoaded")
                for (l in listeners) {
                    l.onAdLoaded()
                }
                // Listeners are told before the ad is stored, so a listener that checks isReady()
                // during onAdLoaded still sees false.
                setAd(ad)
            }

            override fun a(error: k) {
                android.util.Log.d("admob", "Interstitial onAdFailedToLoad $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

        })
    }

    /**
     * Show events are wired here once per loaded ad, so each replacement ad reports to the same
     * listeners.
     */
    private fun setAd(ad: a_2?) {
        this.ad = ad
        ad?.b(object: j() {

            override fun e() {
                android.util.Log.d("admob", "Interstitial onAdShowedFullScreenContent")
                for (l in listeners) {
                    l.onAdShown()
                }
            }

            override fun c(error: c.d.c.b.a.a_2) {
                android.util.Log.d("admob", "Interstitial onAdFailedToShowFullScreenContent $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

            override fun b() {
                android.util.Log.d("admob", "Interstitial onAdDismissedFullScreenContent")
                for (l in listeners) {
                    l.onAdClosed()
                }
            }

            override fun a() {
                android.util.Log.d("admob", "Interstitial onAdClicked")
                for (l in listeners) {
                    l.onAdClicked()
                }
            }

        })
    }

    override fun onShow(activity: Activity) {
        // The ad is cleared after showing, so it is shown at most once and isReady() stays false
        // until the next load finishes.
        ad?.d(activity)
        ad = null
    }
}
