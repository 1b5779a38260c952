package app.ads.admob

import android.app.Activity
import android.content.Context
import app.ads.AdPolicy
import app.ads.placement.AdListener
import app.ads.placement.ReloadableAdPlacement
import c.d.c.b.a.f_2
import c.d.c.b.a.h0.b_2
import c.d.c.b.a.h0.c_2
import c.d.c.b.a.j
import c.d.c.b.a.k
import c.d.c.b.a.q

/**
 * Holds one rewarded ad; showing consumes it and reports to an AdStateListener whether a reward
 * was earned.
 */
class RewardAd(context: Context, placementId: String): ReloadableAdPlacement(context, placementId) {
    private var ad: b_2? = null

    override fun clearListeners() {
        listeners.clear()
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun onLoad() {
        val callback = object : c_2() {

            override fun b(ad: b_2) {
                this@RewardAd.ad = ad
                android.util.Log.d("admob", "Reward onAdLoaded")
                for (l in listeners) {
                    l.onAdLoaded()
                }
            }

            override fun a(error: k) {
                android.util.Log.d("admob", "Reward onAdFailedToLoad $error")
                for (l in listeners) {
                    l.onAdError(error)
                }
            }

        }
        b_2.a(context, placementId, f_2.a_2().c(), callback)
    }

    /**
     * Every path calls the listener once, with started=false and stopped=false meaning nothing was
     * shown. If the ad closes normally it reports started=rewarded and stopped=true.
     */
    override fun show(activity: Activity?, listener: AdStateListener?, loadIfNeeded: Boolean) {
        if (AdPolicy.canShow(activity).not()) {
            listener?.onStateChanged(started = false, stopped = false)
            return
        }
        when {
            isReady() -> {
                // Captured by both callbacks; it becomes true only if the reward callback runs
                // before the dismiss callback reads it.
                var rewarded = false
                ad?.b(object: j() {

                    override fun e() {
                        android.util.Log.d("admob", "Reward onAdShowedFullScreenContent")
                        for (l in listeners) {
                            l.onAdShown()
                        }
                    }

                    override fun b() {
                        android.util.Log.d(
                            "admob",
                            "Reward onAdDismissedFullScreenContent"
                        )
                        for (l in listeners) {
                            l.onAdClosed()
                        }
                        listener?.onStateChanged(started = rewarded, stopped = true)
                    }

                    override fun c(error: c.d.c.b.a.a_2) {
                        android.util.Log.d(
                            "admob",
                            "Reward onAdFailedToShowFullScreenContent $error"
                        )
                        for (l in listeners) {
                            l.onAdError(error)
                        }
                        listener?.onStateChanged(started = false, stopped = false)
                    }

                    override fun a() {
                        android.util.Log.d("admob", "Reward onAdClicked")
                        for (l in listeners) {
                            l.onAdClicked()
                        }
                    }

                })
                // When isReady() is true, the policy check above has already accepted this
                // activity, and it is assumed to be non-null here.
                ad?.c(activity!!, object: q {

                    override fun b(item: c.d.c.b.a.h0.a_2) {
                        rewarded = true
                    }

                })
                // Cleared at once so a second show() cannot reuse the same ad while it is on
                // screen.
                ad = null
            }
            loadIfNeeded -> {
                // The one-shot listener removes itself before calling show() again. That call
                // finds the ad ready, so it does not add another listener.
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
                listener?.onStateChanged(started = false, stopped = false)
            }
        }
    }
}
