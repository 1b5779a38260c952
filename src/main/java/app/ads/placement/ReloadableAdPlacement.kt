package app.ads.placement

import android.app.Activity
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

// The base of every ad placement: one ad unit of one network, loaded again through load().
abstract class ReloadableAdPlacement(val context: Context, val placementId: String) {
    /**
     * A copy-on-write list, so one-shot listeners can remove themselves while an event is being
     * delivered.
     */
    val listeners = CopyOnWriteArrayList<AdListener>()

    fun addListener(listener: AdListener) {
        // A listener already present is not added again, so each event reaches it once.
        if (!listeners.contains(listener)) {
            listeners += listener
        }
    }

    fun removeListener(listener: AdListener) {
        listeners -= listener
    }

    open fun clearListeners() {
        listeners.clear()
    }

    abstract fun isReady(): Boolean

    abstract fun onLoad()

    /**
     * Open so a subclass can do work around onLoad; the base only delegates.
     */
    open fun load() {
        onLoad()
    }

    /**
     * A placement that shows nothing itself reports (false, false): nothing was shown.
     */
    open fun show(activity: Activity?, listener: AdStateListener?, loadIfNeeded: Boolean) {
        listener?.onStateChanged(started = false, stopped = false)
    }

    /**
     * A fun interface, so a caller can pass a lambda.
     */
    fun interface AdStateListener {
        fun onStateChanged(started: Boolean, stopped: Boolean)
    }
}
