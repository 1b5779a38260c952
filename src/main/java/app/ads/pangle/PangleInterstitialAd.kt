/*
 * Wraps a Pangle full-screen video ad as a FullscreenAdPlacement, in the same shape as the Google
 * interstitial. onLoad requests an ad for placementId, the result is kept in one field, and onShow
 * displays it and clears the field. Load errors reach listeners as a "code:message" string. The
 * interaction listener set in setAd forwards show, bar-click and close events, and the cached,
 * skip and video-complete events are ignored.
 */
package app.ads.pangle

import android.app.Activity
import android.content.Context
import app.ads.placement.FullscreenAdPlacement
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class PangleInterstitialAd(context: Context, placementId: String): FullscreenAdPlacement(context, placementId) {
    private var ad: TTFullScreenVideoAd? = null

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        // A new native loader is created from the current context on every load.
        val mAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(placementId)
            .build()
        mAdNative.loadFullScreenVideoAd(adSlot, object: TTAdNative.FullScreenVideoAdListener {

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                android.util.Log.d("pangle", "Interstitial onFullScreenVideoAdLoad")
                // Stored before listeners run, the same order as the other interstitial placement.
                setAd(ad)
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

            override fun onError(code: Int, message: String?) {
                android.util.Log.d("pangle", "Interstitial onError $message")
                for (l in listeners) {
                    // Errors are passed on as text. For example, code 3 with message "x" becomes
                    // "3:x", and a null message gives "3:null".
                    l.onAdError("$code:$message")
                }
            }

            // Caching is not awaited; the ad counts as ready as soon as it loads.
            override fun onFullScreenVideoCached() {
            }

        })
    }

    private fun setAd(ad: TTFullScreenVideoAd?) {
        this.ad = ad
        // The listener stays on the ad object, so its events still reach listeners after onShow
        // clears the field.
        this.ad?.setFullScreenVideoAdInteractionListener(object: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

            override fun onVideoComplete() {
            }

            override fun onAdShow() {
                android.util.Log.d("pangle", "Interstitial onAdShow")
                for (l in listeners) {
                    l.onAdShown()
                }
            }

            // The video bar click is the only interaction forwarded as a click.
            override fun onAdVideoBarClick() {
                android.util.Log.d("pangle", "Interstitial onAdVideoBarClick")
                for (l in listeners) {
                    l.onAdClicked()
                }
            }

            override fun onAdClose() {
                android.util.Log.d("pangle", "Interstitial onAdClose")
                for (l in listeners) {
                    l.onAdClosed()
                }
            }

            override fun onSkippedVideo() {
            }

        })
    }

    override fun onShow(activity: Activity) {
        ad?.showFullScreenVideoAd(activity)
        // Cleared after show, so isReady turns false and the same ad is not shown twice.
        ad = null
    }
}
