/*
 * Shows an AdMob banner of the standard banner size inside this view and passes its callbacks to
 * the registered listeners. An impression maps to onAdShown, and a load failure maps to onAdError
 * with the SDK's error object.
 */
package com.google.adsbase.base.admob

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.google.adsbase.base.BaseBannerAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdView

class AdmobBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerAdView(context, attrs, defStyleAttr) {
    val adView = AdView(context).apply {
        adSize = AdSize.BANNER
        adListener = object : AdListener() {
            override fun onAdImpression() {
                Log.d("admob", "Banner onAdImpression")
                listeners.forEach { it.onAdShown() }
            }

            override fun onAdLoaded() {
                Log.d("admob", "Banner onAdLoaded")
                listeners.forEach { it.onAdLoaded() }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("admob", "Banner onAdFailedToLoad $error")
                listeners.forEach { it.onAdError(error) }
            }

            // Opening is only logged, and no listener hears it.
            override fun onAdOpened() {
                Log.d("admob", "Banner onAdOpened")
            }

            override fun onAdClicked() {
                Log.d("admob", "Banner onAdClicked")
                listeners.forEach { it.onAdClicked() }
            }

            override fun onAdClosed() {
                Log.d("admob", "Banner onAdClosed")
                listeners.forEach { it.onAdClosed() }
            }
        }
    }

    init {
        addView(adView)
    }

    override fun setPlacementId(id: String) {
        adView.adUnitId = id
        // Each call sends a fresh request under the new unit id, so loading starts as soon as the
        // id is set, without waiting for attach.
        adView.loadAd(AdRequest.Builder().build())
    }
}
