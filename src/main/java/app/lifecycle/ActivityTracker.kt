/*
 * Uses only the resume and pause callbacks to update currentActivity; every other callback does
 * nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Keeps the activity that is currently in the foreground, or null while none is resumed.
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Holds a strong reference to the resumed activity.
     */
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared on pause, so while one activity hands over to another the field reads null until
        // the next resume.
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
