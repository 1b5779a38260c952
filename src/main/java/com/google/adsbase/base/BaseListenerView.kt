/*
 * Gives a FrameLayout a shared list of ad listeners, which subclasses notify by looping over it.
 */
package com.google.adsbase.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.placement.AdListener
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseListenerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val listeners = CopyOnWriteArrayList<AdListener>()

    fun addListener(listener: AdListener) {
        // A listener that is already present is ignored, so each listener hears each event once.
        if (!listeners.contains(listener)) {
            listeners += listener
        }
    }
}
