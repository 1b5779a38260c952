/*
 * Ties a native ad placement to the view's lifecycle. setPlacementId gets a loader from the
 * subclass and hooks the forwarder into it. Attaching the view requests an ad, and detaching calls
 * show() and unhooks the forwarder. Loaded data comes back through the callback and goes to the
 * subclass's bindData. The attached flag decides whether setPlacementId requests at once or waits
 * for attach.
 */
package com.google.adsbase.base

import android.content.Context
import android.util.AttributeSet
import app.ads.placement.AdListener
import app.ads.placement.GenericAdPlacement

abstract class BaseNativeAdView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseListenerView(context, attrs, defStyleAttr) {
    /**
     * Null until setPlacementId runs; every lifecycle step skips its loader calls while it is
     * null.
     */
    var loader: GenericAdPlacement<T>? = null
    var attached = false

    // Forwards the loader's events to every registered listener
    val listener = object : AdListener {
        override fun onAdShown() {
            listeners.forEach { it.onAdShown() }
        }

        override fun onAdRequested() {
            listeners.forEach { it.onAdRequested() }
        }

        override fun onAdError(error: Any) {
            listeners.forEach { it.onAdError(error) }
        }

        override fun onAdClicked() {
            listeners.forEach { it.onAdClicked() }
        }

        override fun onAdClosed() {
            listeners.forEach { it.onAdClosed() }
        }

        override fun onAdLoaded() {
            listeners.forEach { it.onAdLoaded() }
        }
    }

    fun requestAd() {
        val loader = loader ?: return
        // A placement with no ad waiting starts a load, whose answer reaches the callback.
        val waiting = loader.isReady()
        // The callback is replaced on every request, and null data is dropped rather than bound.
        loader.setCallback { data -> data?.let { bindData(it) } }
        if (!waiting) {
            loader.load()
        }
    }

    abstract fun bindData(data: T)
    abstract fun createLoader(context: Context, placementId: String): GenericAdPlacement<T>
    abstract fun setLayout(layout: Int)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        loader?.addListener(listener)
        requestAd()
    }

    /**
     * After detach this view's forwarder is removed, so the loader's events stop reaching this
     * view's listeners until it is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        loader?.show()
        loader?.removeListener(listener)
    }

    fun setPlacementId(id: String) {
        // The same id keeps the current loader, so a repeated call does not rebuild it, but it
        // still requests again when attached.
        if (loader?.placementId != id) {
            loader?.show()
            loader?.removeListener(listener)
            loader = createLoader(context, id).also {
                it.addListener(listener)
            }
        }
        // While detached, the request waits for onAttachedToWindow.
        if (attached) {
            requestAd()
        }
    }
}
