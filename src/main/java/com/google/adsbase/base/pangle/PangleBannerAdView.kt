/*
 * Loads a Pangle express banner of 320 by 50 for a code id and puts the rendered view into this
 * layout. setPlacementId starts the request. The load listener reports errors or an empty fill,
 * signals loaded, and then renders the first ad. That ad's interaction listener reports clicks,
 * shows and render failures, and it adds the view when rendering succeeds.
 */
package com.google.adsbase.base.pangle

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.adsbase.base.BaseBannerAdView

class PangleBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerAdView(context, attrs, defStyleAttr) {
    override fun setPlacementId(id: String) {
        // Every call makes a new ad native and a new request, without waiting for attach.
        TTAdSdk.getAdManager()
            .createAdNative(context)
            .loadBannerExpressAd(
                AdSlot.Builder()
                    .setCodeId(id)
                    .setExpressViewAcceptedSize(320f, 50f)
                    .build(),
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        Log.d("pangle", "Banner onError $message")
                        // Errors reach listeners as a string of code and message, so code 3 with a
                        // null message becomes "3:null".
                        listeners.forEach { it.onAdError("$code:$message") }
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        // A null list and an empty list are both reported as the same NO FILL
                        // error.
                        if (ads == null || ads.isEmpty()) {
                            Log.d("pangle", "Banner onError NO FILL")
                            listeners.forEach { it.onAdError("NO FILL") }
                        } else {
                            Log.d("pangle", "Banner onLoaded")
                            // Loaded is sent before rendering, so listeners may still get a render
                            // error after it.
                            listeners.forEach { it.onAdLoaded() }
                            // Only the first ad in the list is used. The interaction listener is
                            // attached before render(), so it hears the render's result.
                            ads.first().apply {
                                setExpressInteractionListener(object :
                                    TTNativeExpressAd.ExpressAdInteractionListener {
                                    override fun onAdClicked(view: View?, type: Int) {
                                        Log.d("pangle", "Banner onAdClicked")
                                        listeners.forEach { it.onAdClicked() }
                                    }

                                    override fun onAdShow(view: View?, type: Int) {
                                        Log.d("pangle", "Banner onAdShow")
                                        listeners.forEach { it.onAdShown() }
                                    }

                                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                                        Log.d("pangle", "Banner onRenderFail $message")
                                        listeners.forEach { it.onAdError("$code:$message") }
                                    }

                                    override fun onRenderSuccess(
                                        view: View?,
                                        width: Float,
                                        height: Float
                                    ) {
                                        // A view is added only once rendering succeeds, and the
                                        // reported width and height are not used.
                                        addView(view)
                                    }
                                })
                                render()
                            }
                        }
                    }
                })
    }
}
