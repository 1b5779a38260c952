/*
 * Fills the native base with AdMob: the loader is the app's NativeAd placement, and loaded ads go
 * into a TemplateView that fills this view.
 */
package com.google.adsbase.base.admob

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.placement.GenericAdPlacement
import app.ads.admob.NativeAd
import com.google.android.gms.ads.nativead.NativeAd as SdkNativeAd
import com.google.adsbase.base.BaseNativeAdView
import com.google.adsbase.base.admob.nativebase.TemplateView

class AdmobNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeAdView<SdkNativeAd>(context, attrs, defStyleAttr) {
    val templateView = TemplateView(context)

    init {
        addView(templateView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun createLoader(context: Context, placementId: String): GenericAdPlacement<SdkNativeAd> =
        NativeAd(context, placementId)

    override fun bindData(data: SdkNativeAd) {
        templateView.nativeAd = data
    }

    /**
     * A layout change goes to the template view, and this method does not rebind the ad already
     * shown.
     */
    override fun setLayout(layout: Int) {
        templateView.applyLayout(layout)
    }
}
