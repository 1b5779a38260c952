/*
 * Keeps a one-day window starting at the stored removeAdStartTime, which markDayStart sets to now;
 * remainingMillis returns 0 outside it.
 */
package app.lifecycle

import android.text.format.DateUtils
import app.config.AppStore

fun markDayStart() {
    AppStore.removeAdStartTime = System.currentTimeMillis()
}

fun remainingMillis(): Long {
    if (!isWithinDay()) {
        return 0L
    }
    return AppStore.removeAdStartTime + DateUtils.DAY_IN_MILLIS - System.currentTimeMillis()
}

fun isWithinDay(): Boolean {
    val time = System.currentTimeMillis() - AppStore.removeAdStartTime
    // Both ends are inclusive; a start time later than now, as after a clock change, counts as
    // outside.
    return 0L <= time && DateUtils.DAY_IN_MILLIS >= time
}
