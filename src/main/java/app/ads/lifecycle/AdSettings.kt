package app.ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.google.adsbase.bugfix.ExitView
import com.google.android.gms.ads.AdActivity

// Gives AdMob's ad screen an ExitView, so that Back closes it.
class AdSettings private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * One shared instance; it acts only once registered as activity lifecycle callbacks.
         */
        val instance = AdSettings()
    }

    override fun onActivityStarted(activity: Activity) {
        // Only AdMob's ad screen is touched; every other activity passes through unchanged.
        if (activity is AdActivity) {
            val exitView = ExitView(activity)
            // One pixel: a view with no size can't hold focus.
            activity.addContentView(exitView, ViewGroup.LayoutParams(1, 1))
            // A view that is not attached yet runs this once it is.
            exitView.post { exitView.requestKeyFocus() }
        }
    }

    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
