/*
 * Loads and shows a Google rewarded ad, and reports the outcome of each show to the caller's
 * AdStateListener. onLoad stores the loaded ad and notifies listeners. show checks AdPolicy first,
 * then shows the stored ad, waits for a load and calls itself again, or reports failure. For each
 * show, a local flag is set by the reward callback and read when the ad is dismissed, so the state
 * listener learns whether a reward was earned.
 */
package app.ads.admob

import android.app.Activity
import android.content.Context
import app.ads.AdPolicy
import app.ads.placement.AdListener
import app.ads.placement.ReloadableAdPlacement
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAd(context: Context, placementId: String): ReloadableAdPlacement(context, placementId) {
    private var ad: RewardedAd? = null

    /**
     * Empties the whole shared list, including any one-shot waiter added by show; that pending
     * show then never reports to its state listener.
     */
    override fun clearListeners() {
        listeners.clear()
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        val callback = object : RewardedAdLoadCallback() {

            override fun onAdLoaded(ad: RewardedAd) {
                this@RewardAd.ad = ad
                android.util.Log.d("admob", "Reward onAdLoaded")
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                android.util.Log.d("admob", "Reward onAdFailedToLoad $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

        }
        RewardedAd.load(context, placementId, AdRequest.Builder().build(), callback)
    }

    /**
     * Reports (false,false) when nothing could be shown and (rewarded,true) after a dismiss. For
     * example, a user who earns the reward and then closes the ad gives (true,true).
     */
    override fun show(activity: Activity?, listener: AdStateListener?, loadIfNeeded: Boolean) {
        if (AdPolicy.canShow(activity).not()) {
            listener?.onStateChanged(started = false, stopped = false)
            return
        }
        when {
            isReady() -> {
                // Captured by the callbacks below. Each show gets its own flag, so one show cannot
                // mark another as rewarded.
                var rewarded = false
                // Set per show rather than at load, because the callback closes over this call's
                // state listener and flag.
                ad?.setFullScreenContentCallback(object: FullScreenContentCallback() {

                    override fun onAdShowedFullScreenContent() {
                        android.util.Log.d("admob", "Reward onAdShowedFullScreenContent")
                        for (l in listeners) {
                            l.onAdShown()
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        android.util.Log.d(
                            "admob",
                            "Reward onAdDismissedFullScreenContent"
                        )
                        for (l in listeners) {
                            l.onAdClosed()
                        }
                        // Reads the flag set by onUserEarnedReward during this show. A dismiss
                        // without an earned reward gives (false,true).
                        listener?.onStateChanged(started = rewarded, stopped = true)
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        android.util.Log.d(
                            "admob",
                            "Reward onAdFailedToShowFullScreenContent $error"
                        )
                        for (l in listeners) {
                            l.onAdError(error)
                        }
                        listener?.onStateChanged(started = false, stopped = false)
                    }

                    override fun onAdClicked() {
                        android.util.Log.d("admob", "Reward onAdClicked")
                        for (l in listeners) {
                            l.onAdClicked()
                        }
                    }

                })
                // The activity is forced non-null here, so a null activity that gets past
                // AdPolicy.canShow throws.
                ad?.show(activity!!, object: OnUserEarnedRewardListener {

                    override fun onUserEarnedReward(item: RewardItem) {
                        rewarded = true
                    }

                })
                // Cleared straight after show, so the next show loads or reports failure. The
                // callbacks above still fire for the ad that was shown.
                ad = null
            }
            // Waits for the next load result with a one-shot listener, then calls show again with
            // the same arguments, which checks AdPolicy again.
            loadIfNeeded -> {
                addListener(object: AdListener {

                    override fun onAdLoaded() {
                        // Removed before the retry, so a later load cannot start a second show
                        // from this listener.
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
