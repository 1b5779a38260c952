package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.lifecycle.isWithinDay

object AdPolicy {
    /**
     * No ad over a finishing activity, nor while the one-day ad removal runs. A null activity is
     * not refused.
     */
    fun canShow(activity: Activity?): Boolean {
        // The safe call yields null for a null activity, and null is not true, so only a finishing
        // activity is refused here.
        return activity?.isFinishing != true && !isWithinDay()
    }

    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
