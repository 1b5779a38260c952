/*
 * Renders a Pangle feed ad into views found by id in a layout that the caller supplies.
 * inflateLayout, reached through setLayout, must run before bindData can fill any view. bindData
 * fills each view the ad has content for and sorts the views into click and creative lists. It
 * then registers them with the ad, so the ad's clicks and shows reach the listeners. The last
 * bound ad is kept, so a layout change rebinds it to the new views.
 */
package com.google.adsbase.base.pangle

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdPolicy
import app.ads.core.R
import app.ads.placement.GenericAdPlacement
import app.ads.pangle.PangleNativeAd
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.google.adsbase.base.BaseNativeAdView

class PangleNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeAdView<TTFeedAd>(context, attrs, defStyleAttr) {
    /**
     * These view fields stay null until inflateLayout runs, and a layout that lacks an id leaves
     * its field null, so that part of the ad is skipped.
     */
    var iconView: ImageView? = null
    var titleView: TextView? = null
    var descriptionView: TextView? = null
    var ctaButton: Button? = null
    var sourceView: TextView? = null
    var logoView: ImageView? = null
    var imageView: ImageView? = null
    var mediaContainer: FrameLayout? = null
    var feedAd: TTFeedAd? = null

    override fun createLoader(context: Context, placementId: String): GenericAdPlacement<TTFeedAd> =
        PangleNativeAd(context, placementId)

    /**
     * A piece is filled only when the ad has it and the layout has a view for it; for example, an
     * empty title or a missing ad_title view leaves the title out of both the view and the
     * creative list.
     */
    override fun bindData(data: TTFeedAd) {
        val creativeView = mutableListOf<View>()
        val clickView = mutableListOf<View>()
        feedAd = data
        data.title?.takeIf { it.isNotEmpty() }?.let {
            titleView?.apply {
                text = data.title
                creativeView += this
            }
        }
        data.icon?.takeIf { it.isValid }?.let {
            iconView?.apply {
                Glide.with(this@PangleNativeAdView.context)
                    .load(data.icon.imageUrl)
                    .into(this)
                creativeView += this
            }
        }
        data.description?.takeIf { it.isNotEmpty() }?.let {
            descriptionView?.apply {
                text = data.description
                creativeView += this
            }
        }
        data.buttonText?.takeIf { it.isNotEmpty() }?.let {
            ctaButton?.apply {
                text = data.buttonText
                creativeView += this
            }
        }
        data.source?.takeIf { it.isNotEmpty() }?.let {
            sourceView?.apply {
                text = data.source
                creativeView += this
            }
        }
        data.adLogo?.let {
            logoView?.apply {
                setImageBitmap(data.adLogo)
                creativeView += this
            }
        }
        // Image modes whose ad view goes into the media container
        data.adView?.takeIf {
            data.imageMode == 5 || data.imageMode == 50
        }?.let {
            mediaContainer?.apply {
                // The ad view is taken off any earlier parent first, because Android will not add
                // a view that already has one, and the container is emptied so only this ad view
                // remains.
                AdPolicy.removeFromParent(it)
                removeAllViews()
                addView(it)
                clickView += this
            }
        }
        // Only the first image is loaded, and only when it is valid.
        data.imageList?.firstOrNull()?.takeIf { it.isValid }?.let {
            imageView?.apply {
                Glide.with(this@PangleNativeAdView.context)
                    .load(data.imageList.first().imageUrl)
                    .into(this)
                clickView += this
            }
        }
        // Image and media views are passed as click views, and the text, icon, button and logo
        // views as creative views, with this view as the container.
        data.registerViewForInteraction(
            this,
            clickView,
            creativeView,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    Log.d("pangle", "Native onAdClicked")
                    listeners.forEach { it.onAdClicked() }
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    Log.d("pangle", "Native onAdShow")
                    listeners.forEach { it.onAdShown() }
                }

                // Creative clicks are not forwarded to listeners.
                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {}
            })
    }

    fun inflateLayout(layout: Int) {
        // Old views are cleared before the new layout is inflated into this view, and every field
        // is then looked up again in the new layout.
        removeAllViews()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(layout, this)
        iconView = findViewById(R.id.ad_icon)
        titleView = findViewById(R.id.ad_title)
        descriptionView = findViewById(R.id.ad_description)
        ctaButton = findViewById(R.id.ad_call_to_action)
        sourceView = findViewById(R.id.ad_source)
        logoView = findViewById(R.id.ad_logo)
        imageView = findViewById(R.id.ad_image)
        mediaContainer = findViewById(R.id.ad_media)
    }

    override fun setLayout(layout: Int) {
        inflateLayout(layout)
        feedAd?.let(::bindData)
    }
}
