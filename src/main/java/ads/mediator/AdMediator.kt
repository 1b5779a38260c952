/*
 * Combines an AdMob and a Pangle reward ad behind one reloadable placement. loadAdmob and
 * loadPangle create each network's ad, give it its own AdStatus and forward its callbacks to the
 * shared listeners. Shown, clicked, requested, closed and loaded events pass straight through, but
 * errors are held back until both networks have failed. Showing tries AdMob first and falls back
 * to Pangle, and each ad reloads as soon as it is requested.
 */
package ads.mediator

import android.app.Activity
import android.content.Context
import app.ads.AdPolicy
import app.ads.core.status.AdStatus
import app.ads.admob.RewardAd
import app.ads.pangle.PangleRewardAd
import app.ads.placement.AdListener
import app.ads.placement.ReloadableAdPlacement
import app.ads.placement.ReloadableAdPlacement.AdStateListener

// 将 AdMob 与 Pangle 的激励广告组合为一个广告位
class AdMediator(context: Context): ReloadableAdPlacement(context, "") {
    /**
     * Per-network load state. The combined error reaches listeners only once isFailed() holds
     * for both this and pangleLoadState.
     */
    val admobLoadState = AdStatus()
    var pangleLoadState = AdStatus()

    var admobAd: RewardAd? = null
    var pangleAd: PangleRewardAd? = null

    override fun onLoad() {
    }

    /**
     * Reloads only ads already created by loadAdmob or loadPangle; before either is called this
     * does nothing.
     */
    override fun load() {
        admobAd?.load()
        pangleAd?.load()
    }

    /**
     * Ready when either network is ready; a network whose ad was never created counts as not
     * ready.
     */
    override fun isReady(): Boolean {
        return admobAd?.isReady() == true || pangleAd?.isReady() == true
    }

    /**
     * Detaches only the forwarding listeners; the ad fields stay set, so isReady and the show
     * methods still use them.
     */
    fun releaseAds() {
        admobAd?.clearListeners()
        pangleAd?.clearListeners()
    }

    /**
     * Called only from the onAdError callbacks, so the combined error comes from whichever network
     * fails second. It is sent again on each further failure while both still count as failed.
     */
    private fun notifyIfBothFailed() {
        if (admobLoadState.isFailed() && pangleLoadState.isFailed()) {
            // Report the combined state once both networks have failed
            for (listener in listeners) {
                listener.onAdError("${admobLoadState} ${pangleLoadState}")
            }
        }
    }

    /**
     * Marks AdMob as loading and replaces admobAd with a new ad for this unit id; no load is
     * requested here.
     */
    fun loadAdmob(admobId: String) {
        admobLoadState.markLoading()
        admobAd = RewardAd(context, admobId)
        admobAd?.addListener(object: AdListener {
            override fun onAdShown() {
                for (listener in listeners) {
                    listener.onAdShown()
                }
            }

            override fun onAdRequested() {
                for (listener in listeners) {
                    listener.onAdRequested()
                }
                // 特殊处理：在广告被要求的时候就进行下次加载请求
                admobAd?.load()
            }

            override fun onAdError(error: Any) {
                admobLoadState.markFailed(error)
                notifyIfBothFailed()
            }

            override fun onAdClicked() {
                for (listener in listeners) {
                    listener.onAdClicked()
                }
            }

            override fun onAdClosed() {
                admobLoadState.markLoaded()
                for (listener in listeners) {
                    listener.onAdClosed()
                }
            }

            override fun onAdLoaded() {
                // A later successful load wipes the recorded error. Unlike onAdError, this does
                // not call notifyIfBothFailed.
                admobLoadState.markLoaded()
                for (listener in listeners) {
                    listener.onAdLoaded()
                }
            }
        })
    }

    fun loadPangle(pangleId: String) {
        pangleLoadState.markLoading()
        pangleAd = PangleRewardAd(context, pangleId)
        pangleAd?.addListener(object: AdListener {
            override fun onAdShown() {
                for (listener in listeners) {
                    listener.onAdShown()
                }
            }

            override fun onAdRequested() {
                for (listener in listeners) {
                    listener.onAdRequested()
                }
                // 特殊处理：在广告被要求的时候就进行下次加载请求
                pangleAd?.load()
            }

            override fun onAdError(error: Any) {
                pangleLoadState.markFailed(error)
                notifyIfBothFailed()
            }

            override fun onAdClicked() {
                for (listener in listeners) {
                    listener.onAdClicked()
                }
            }

            override fun onAdClosed() {
                pangleLoadState.markLoaded()
                for (listener in listeners) {
                    listener.onAdClosed()
                }
            }

            override fun onAdLoaded() {
                pangleLoadState.markLoaded()
                for (listener in listeners) {
                    listener.onAdLoaded()
                }
            }
        })
    }

    fun showAd(activity: Activity, listener: AdStateListener?, force: Boolean) {
        if (!AdPolicy.canShow(activity)) {
            listener?.onStateChanged(false, false)
            return
        }

        // A stopped report from AdMob goes to the caller with stopped forced to true. Any report
        // with stopped false retries on Pangle with the same arguments, including the (false,
        // false) that showAdmobAd sends when no AdMob ad exists.
        showAdmobAd(activity, object: AdStateListener {
            override fun onStateChanged(started: Boolean, stopped: Boolean) {
                // AdMob 广告未关闭时改用 Pangle 展示
                if (stopped) {
                    // started is passed through unchanged from AdMob.
                    listener?.onStateChanged(started, true)
                }
                else {
                    showPangleAd(activity, listener, force)
                }
            }
        }, force)
    }

    fun showAdmobAd(activity: Activity, listener: AdStateListener?, force: Boolean) {
        val admobAd = admobAd
        if (admobAd == null) {
            listener?.onStateChanged(false, false)
            return
        }
        admobAd.show(activity, listener, force)
    }

    fun showPangleAd(activity: Activity, listener: AdStateListener?, force: Boolean) {
        // With no Pangle ad the caller gets (false, false), since Pangle is the last network
        // tried.
        val pangleAd = pangleAd
        if (pangleAd == null) {
            listener?.onStateChanged(false, false)
            return
        }
        pangleAd.show(activity, listener, force)
    }
}
