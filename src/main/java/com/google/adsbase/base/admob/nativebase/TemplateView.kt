/*
 * Fills the title, description and call-to-action text views of an inflated layout from an AdMob
 * native ad. Setting the ad and applying a layout both rebind, so they can come in either order.
 */
package com.google.adsbase.base.admob.nativebase

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.core.R
import com.google.android.gms.ads.nativead.NativeAd

// Shows an AdMob native ad in the layout applied to it.
class TemplateView(context: Context) : FrameLayout(context) {
    var nativeAd: NativeAd? = null
        set(value) {
            field = value
            bind()
        }

    fun applyLayout(layout: Int) {
        // Clears the previous layout first, because inflating with this view as root adds to its
        // children.
        removeAllViews()
        LayoutInflater.from(context).inflate(layout, this)
        bind()
    }

    private fun bind() {
        val ad = nativeAd ?: return
        findViewById<TextView>(R.id.ad_title)?.text = ad.headline
        findViewById<TextView>(R.id.ad_description)?.text = ad.body
        findViewById<TextView>(R.id.ad_call_to_action)?.text = ad.callToAction
    }
}
