/*
 * Pairs an AdMob and a Pangle native ad in one view, each starting hidden with its own AdStatus,
 * and gives both the same layout value. A network that loads is shown and one that fails is
 * hidden. This view's listeners get onAdShown from either network, plus one error only when both
 * statuses report failure.
 */
package com.google.adsbase.waterfall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ads.placement.AdListener
import app.ads.core.status.AdStatus
import com.google.adsbase.base.BaseListenerView
import com.google.adsbase.base.admob.AdmobNativeAdView
import com.google.adsbase.base.pangle.PangleNativeAdView

class WaterfallNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseListenerView(context, attrs, defStyleAttr) {

    private val admobStatus = AdStatus()
    private var pangleStatus = AdStatus()

    private val admobView: AdmobNativeAdView = AdmobNativeAdView(context).apply {
        visibility = View.GONE
        addListener(AdmobNativeEventListener(this, this@WaterfallNativeAdView))
    }
    private var pangleView: PangleNativeAdView = PangleNativeAdView(context).apply {
        visibility = View.GONE
        addListener(PangleNativeEventListener(this, this@WaterfallNativeAdView))
    }

    init {
        addView(pangleView)
        addView(admobView)
    }

    /**
     * The error text puts both statuses' text side by side, joined by a space, so it covers both
     * networks.
     */
    private fun notifyIfBothFailed() {
        if (admobStatus.isFailed() && pangleStatus.isFailed()) {
            for (listener in listeners) {
                listener.onAdError("$admobStatus $pangleStatus")
            }
        }
    }

    fun setAdmobPlacementId(admobId: String) {
        admobStatus.markLoading()
        admobView.setPlacementId(admobId)
    }

    fun setPanglePlacementId(pangleId: String) {
        pangleStatus.markLoading()
        pangleView.setPlacementId(pangleId)
    }

    /**
     * Applied to both views so whichever network ends up visible uses the same layout value.
     */
    fun setLayout(layout: Int) {
        admobView.setLayout(layout)
        pangleView.setLayout(layout)
    }

    private class AdmobNativeEventListener(
        private val adView: AdmobNativeAdView,
        private val waterfall: WaterfallNativeAdView
    ) : AdListener {
        override fun onAdError(cause: Any) {
            adView.visibility = View.GONE
            // Recorded before the check, so an AdMob failure that follows a Pangle one raises the
            // shared error on this call.
            waterfall.admobStatus.markFailed(cause)
            waterfall.notifyIfBothFailed()
        }

        /**
         * Unlike the banner, a load is not forwarded to listeners; they hear from this network
         * only through onAdShown or the shared error.
         */
        override fun onAdLoaded() {
            waterfall.admobStatus.markLoaded()
            adView.visibility = View.VISIBLE
        }

        /**
         * Forwarded to every listener without checking either status.
         */
        override fun onAdShown() {
            for (listener in waterfall.listeners) {
                listener.onAdShown()
            }
        }
    }

    private class PangleNativeEventListener(
        private val adView: PangleNativeAdView,
        private val waterfall: WaterfallNativeAdView
    ) : AdListener {
        override fun onAdError(cause: Any) {
            adView.visibility = View.GONE
            // Recorded before the check, so a Pangle failure that follows an AdMob one raises the
            // shared error on this call.
            waterfall.pangleStatus.markFailed(cause)
            waterfall.notifyIfBothFailed()
        }

        override fun onAdLoaded() {
            waterfall.pangleStatus.markLoaded()
            adView.visibility = View.VISIBLE
        }

        override fun onAdShown() {
            for (listener in waterfall.listeners) {
                listener.onAdShown()
            }
        }
    }
}
