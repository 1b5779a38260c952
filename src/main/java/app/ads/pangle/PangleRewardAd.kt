/*
 * Loads and shows a Pangle rewarded video and reports the outcome of each show to the caller's
 * AdStateListener. It follows the same flow as the Google reward placement: an AdPolicy check,
 * then show the stored ad, or load and retry, or report failure. For each show, local flags record
 * whether Pangle verified the reward and whether the video failed, and onAdClose reads them to
 * decide what to report. Load errors reach listeners as "code:message" strings, and interaction
 * events go to all listeners.
 */
package app.ads.pangle

import android.app.Activity
import android.content.Context
import app.ads.AdPolicy
import app.ads.placement.AdListener
import app.ads.placement.ReloadableAdPlacement
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class PangleRewardAd(context: Context, placementId: String): ReloadableAdPlacement(context, placementId) {
    private var ad: TTRewardVideoAd? = null

    /**
     * Clears every listener, including a pending one-shot waiter from show, which then never
     * answers its state listener.
     */
    override fun clearListeners() {
        listeners.clear()
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        // A new native loader is created from the current context on every load.
        val mAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlot.Builder()
            .setCodeId(placementId)
            .build()
        mAdNative.loadRewardVideoAd(adSlot, object: TTAdNative.RewardVideoAdListener {

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                this@PangleRewardAd.ad = ad
                android.util.Log.d("pangle", "Reward onRewardVideoAdLoad")
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

            override fun onError(code: Int, message: String?) {
                android.util.Log.d("pangle", "Reward onError $message")
                for (l in listeners) {
                    l.onAdError("$code:$message")
                }
            }

            // Caching is not awaited; the ad counts as ready as soon as it loads.
            override fun onRewardVideoCached() {
            }

        })
    }

    /**
     * Reports (false,false) when nothing was shown or the video failed, and (rewarded,true) on a
     * normal close. For example, a verified reward followed by a close gives (true,true).
     */
    override fun show(activity: Activity?, listener: AdStateListener?, loadIfNeeded: Boolean) {
        if (AdPolicy.canShow(activity).not()) {
            listener?.onStateChanged(started = false, stopped = false)
            return
        }
        when {
            isReady() -> {
                // Both flags belong to this show and are captured by the listener, so the outcome
                // of one show does not affect another.
                var rewarded = false
                var failed = false
                ad?.setRewardAdInteractionListener(object: TTRewardVideoAd.RewardAdInteractionListener {

                    override fun onAdVideoBarClick() {
                        android.util.Log.d("pangle", "Reward onAdVideoBarClick")
                        for (l in listeners) {
                            l.onAdClicked()
                        }
                    }

                    override fun onVideoError() {
                        android.util.Log.d("pangle", "Reward onVideoError")
                        for (l in listeners) {
                            // Listeners get the plain text "error", because this callback supplies
                            // no code.
                            l.onAdError("error")
                        }
                        // A playback error reports that nothing was shown; the close that may
                        // follow reports nothing more to the state listener.
                        failed = true
                        listener?.onStateChanged(started = false, stopped = false)
                    }

                    override fun onAdClose() {
                        if (!failed) {
                            listener?.onStateChanged(started = rewarded, stopped = true)
                        }
                        android.util.Log.d("pangle", "Reward onAdClose")
                        for (l in listeners) {
                            l.onAdClosed()
                        }
                    }

                    override fun onAdShow() {
                        android.util.Log.d("pangle", "Reward onAdShow")
                        for (l in listeners) {
                            l.onAdShown()
                        }
                    }

                    override fun onSkippedVideo() {
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
                        android.util.Log.d("pangle", "Reward onRewardVerify $rewardVerify, $rewardAmount $rewardName")
                        // The flag is assigned rather than accumulated, so a later verify with
                        // false clears an earlier true. The value held at close decides what is
                        // reported.
                        rewarded = rewardVerify
                    }

                })
                ad?.showRewardVideoAd(activity)
                // Clearing the field leaves the interaction listener attached to the shown ad, and
                // the next show then has to load or report failure.
                ad = null
            }
            // Waits for one load result, then runs show again with the same arguments, which
            // checks AdPolicy again.
            loadIfNeeded -> {
                addListener(object: AdListener {

                    override fun onAdLoaded() {
                        removeListener(this)
                        show(activity, listener, loadIfNeeded)
                    }

                    override fun onAdError(error: Any) {
                        removeListener(this)
                        listener?.onStateChanged(started = false, stopped = false)
                    }

                })
                load()
            }
            else -> {
                // The ad is not ready and loading was not requested, so the show is reported as
                // neither started nor stopped.
                listener?.onStateChanged(started = false, stopped = false)
            }
        }
    }
}
