package app.lifecycle

import app.config.AppStore

fun markDayStart() {
    val store = AppStore
    store.removeAdStartTime = System.currentTimeMillis()
}

// 86400000L is one day in milliseconds.
fun remainingMillis(): Long {
    // Before the start mark or more than a day after it, the remaining time is zero rather than
    // negative.
    if (!isWithinDay()) {
        return 0L
    }
    val store = AppStore
    return store.removeAdStartTime + 86400000L - System.currentTimeMillis()
}

fun isWithinDay(): Boolean {
    val store = AppStore
    val time = System.currentTimeMillis() - store.removeAdStartTime
    // Both ends inclusive: exactly one day after the start still counts as within the day.
    return 0L <= time && 86400000L >= time
}
