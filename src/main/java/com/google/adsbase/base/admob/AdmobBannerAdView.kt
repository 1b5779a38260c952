package com.google.adsbase.base.admob

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import c.d.c.b.a.c_2
import c.d.c.b.a.f_2
import c.d.c.b.a.g_2
import c.d.c.b.a.k
import com.google.adsbase.base.BaseBannerAdView
import com.google.android.gms.ads.AdView

class AdmobBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerAdView(context, attrs, defStyleAttr) {
    /**
     * The AdView is created with the view and added in init. Each listener method logs and then
     * forwards to the registered listeners.
     */
    val adView = AdView(context).apply {
        adSize = g_2.a
        adListener = object : c_2() {
            override fun k() {
                Log.d("admob", "Banner onAdImpression")
                listeners.forEach { it.onAdClicked() }
            }

            override fun l() {
                Log.d("admob", "Banner onAdLoaded")
                listeners.forEach { it.onAdClosed() }
            }

            override fun h(error: k) {
                Log.d("admob", "Banner onAdFailedToLoad $error")
                listeners.forEach { it.onAdError(error) }
            }

            override fun n() {
                Log.d("admob", "Banner onAdOpened")
            }

            override fun onAdClicked() {
                Log.d("admob", "Banner onAdClicked")
                listeners.forEach { it.onAdShown() }
            }

            override fun g() {
                Log.d("admob", "Banner onAdClosed")
                listeners.forEach { it.onAdRequested() }
            }
        }
    }

    init {
        addView(adView)
    }

    override fun setPlacementId(id: String) {
        adView.adUnitId = id
        // Sets the unit id, then loads with a newly built request, so every call starts a new load
        // on the same AdView.
        adView.b(f_2.a_2().c())
    }
}
