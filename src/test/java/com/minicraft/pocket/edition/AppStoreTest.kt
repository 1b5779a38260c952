package com.minicraft.pocket.edition

import app.ads.application
import app.config.AppStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// One test alone in its class: each class runs in a JVM of its own, so AppStore is first used by
// this test's app, as in a new process.
@RunWith(RobolectricTestRunner::class)
class AppStoreTest {

    @Test
    fun `the app start is counted, and settings persist in the configurations preferences`() {
        // Each class runs in a JVM of its own, so this start is the first one counted.
        assertEquals(1, AppStore.appStartCount)
        AppStore.nextStarTime = 123L
        AppStore.removeAdStartTime = 456L
        // Mode 0 is Context.MODE_PRIVATE. The test expects each assignment above in these
        // preferences at once, with no restart in between.
        val prefs = application.getSharedPreferences("configurations", 0)
        assertEquals(1, prefs.getInt("app_start_count", 0))
        assertEquals(123L, prefs.getLong("next_star_time", 0))
        assertEquals(456L, prefs.getLong("remove_ad_start_time", 0))
    }
}
