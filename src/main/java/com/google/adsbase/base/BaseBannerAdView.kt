/*
 * Declares the banner variant of the listener view, whose subclasses start loading an ad from a
 * placement id.
 */
package com.google.adsbase.base

import android.content.Context
import android.util.AttributeSet

abstract class BaseBannerAdView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseListenerView(context, attrs, defStyleAttr) {

    abstract fun setPlacementId(id: String)
}
