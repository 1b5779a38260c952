/*
 * Runs an AdMob and a Pangle banner as children of this view, each with its own AdStatus and inner
 * listener. Setting a placement id marks that network loading and passes the id on. A failure
 * hides that view, records it and checks the other network, while a load is passed on to this
 * view's listeners.
 */
package com.google.adsbase.waterfall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ads.placement.AdListener
import app.ads.core.status.AdStatus
import com.google.adsbase.base.BaseListenerView
import com.google.adsbase.base.admob.AdmobBannerAdView
import com.google.adsbase.base.pangle.PangleBannerAdView

/**
 * Holds an AdMob and a Pangle banner, both hidden until one reports through onAdLoaded; listeners
 * get an error only once both have failed.
 */
class WaterfallBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseListenerView(context, attrs, defStyleAttr) {

    private val admobStatus = AdStatus()
    private var pangleStatus = AdStatus()

    private val admobView: AdmobBannerAdView = AdmobBannerAdView(context).apply {
        visibility = View.GONE
        addListener(AdmobEventListener(this, this@WaterfallBannerAdView))
    }
    private val pangleView: PangleBannerAdView = PangleBannerAdView(context).apply {
        visibility = View.GONE
        addListener(PangleEventListener(this, this@WaterfallBannerAdView))
    }

    init {
        addView(pangleView)
        addView(admobView)
    }

    /**
     * Stays silent while either network is still loading or has loaded. The message joins both
     * statuses' text with a space, and listeners are called in list order.
     */
    private fun notifyIfBothFailed() {
        if (admobStatus.isFailed() && pangleStatus.isFailed()) {
            for (listener in listeners) {
                listener.onAdError("$admobStatus $pangleStatus")
            }
        }
    }

    /**
     * The status is marked loading before the id reaches the view, so any result the id triggers
     * is recorded after the loading mark.
     */
    fun setAdmobPlacementId(admobId: String) {
        admobStatus.markLoading()
        admobView.setPlacementId(admobId)
    }

    fun setPanglePlacementId(pangleId: String) {
        pangleStatus.markLoading()
        pangleView.setPlacementId(pangleId)
    }

    private class AdmobEventListener(
        private val adView: AdmobBannerAdView,
        private val banner: WaterfallBannerAdView
    ) : AdListener {
        /**
         * Recording the failure before the check lets notifyIfBothFailed see AdMob as failed on
         * this same call.
         */
        override fun onAdError(cause: Any) {
            banner.admobStatus.markFailed(cause)
            adView.visibility = View.GONE
            banner.notifyIfBothFailed()
        }

        /**
         * A load marks the slot loaded and shows the view; it also reaches this view's listeners.
         */
        override fun onAdLoaded() {
            banner.admobStatus.markLoaded()
            adView.visibility = View.VISIBLE
            for (listener in banner.listeners) {
                listener.onAdLoaded()
            }
        }
    }

    private class PangleEventListener(
        private val adView: PangleBannerAdView,
        private val banner: WaterfallBannerAdView
    ) : AdListener {
        /**
         * Only the status update has to come before the check.
         */
        override fun onAdError(cause: Any) {
            adView.visibility = View.GONE
            banner.pangleStatus.markFailed(cause)
            banner.notifyIfBothFailed()
        }

        /**
         * Each network forwards its own load, so if both load, listeners get onAdLoaded twice and
         * both views are shown.
         */
        override fun onAdLoaded() {
            banner.pangleStatus.markLoaded()
            adView.visibility = View.VISIBLE
            for (listener in banner.listeners) {
                listener.onAdLoaded()
            }
        }
    }
}
