package app.ads.placement

import android.app.Activity
import android.content.Context
import app.ads.AdPolicy

// A placement shown over an activity.
abstract class FullscreenAdPlacement(context: Context, placementId: String) : ReloadableAdPlacement(context, placementId) {
    /**
     * Runs only after both checks in show pass, so implementations need not repeat them.
     */
    abstract fun onShow(activity: Activity)

    /**
     * Shows the ad when the policy allows it and one is loaded; returns whether it did.
     */
    fun show(activity: Activity): Boolean {
        // The policy is checked before readiness, so a refused show leaves a loaded ad ready.
        if (!AdPolicy.canShow(activity) || !isReady()) {
            return false
        }
        onShow(activity)
        return true
    }
}
