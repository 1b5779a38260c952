package app.ads.placement

import android.content.Context

// A placement that hands its loaded ads to a view.
abstract class GenericAdPlacement<T>(context: Context, placementId: String) : ReloadableAdPlacement(context, placementId) {
    /**
     * The callback takes T?, so a placement can answer null, e.g. when its load fails.
     */
    abstract fun setCallback(callback: (T?) -> Unit)

    abstract fun show()
}
