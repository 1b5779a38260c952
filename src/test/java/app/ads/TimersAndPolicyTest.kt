/*
 * Robolectric tests driven by the main looper's clock. CountView counts down in hh:mm:ss from its
 * latest start, and ExitTimer runs its action once after the delay from its latest start. AdPolicy
 * refuses finishing activities and the day of ad removal, and that day ends one day after
 * AppStore.removeAdStartTime.
 */
package app.ads

import android.widget.FrameLayout
import app.config.AppStore
import app.lifecycle.ExitTimer
import app.lifecycle.isWithinDay
import app.lifecycle.markDayStart
import app.lifecycle.remainingMillis
import com.google.adsbase.ui.CountView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimersAndPolicyTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    private fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    @Test
    fun `count view counts down each second from its last start, then shows its text again and calls back once`() {
        val view = CountView(application).apply { text = "Go" }
        view.start(3_725_000)
        // 3,725,000 ms is 1 h 2 min 5 s.
        assertEquals("01:02:05", view.text.toString())
        advance(500)
        var finished = 0
        // Restarting cancels the first countdown, and 2,500 ms shows as 00:00:02.
        view.start(2_500) { finished++ }
        assertEquals("00:00:02", view.text.toString())
        // The first countdown's tick would fall here, had its start not been cancelled.
        advance(500)
        assertEquals("00:00:02", view.text.toString())
        advance(500)
        assertEquals("00:00:01", view.text.toString())
        advance(1_000)
        assertEquals("Go", view.text.toString())
        advance(5_000)
        assertEquals(1, finished)
    }

    @Test
    fun `a stopped count view stays where it was`() {
        val view = CountView(application)
        view.start(5_000)
        advance(1_000)
        // stop freezes the text at the last tick, with 4 of the 5 seconds left.
        view.stop()
        advance(10_000)
        assertEquals("00:00:04", view.text.toString())
    }

    @Test
    fun `delayed action runs once after the delay from the last start, and not once cancelled`() {
        var runs = 0
        val timer = ExitTimer(1_000, Runnable { runs++ })
        timer.start()
        advance(600)
        // Restarting at 600 ms moves the deadline to 1,600 ms, so nothing has run at 1,200 ms and
        // the action runs by 1,600 ms.
        timer.start()
        advance(600)
        assertEquals(0, runs)
        advance(400)
        assertEquals(1, runs)
        timer.start()
        // cancel drops the run that was just started.
        timer.cancel()
        advance(2_000)
        assertEquals(1, runs)
    }

    @Test
    fun `ads are refused over a finishing activity and during the day of ad removal`() {
        // A start time of 0 lies more than a day back, so no removal is active; it is reset again
        // at the end.
        AppStore.removeAdStartTime = 0
        assertTrue(AdPolicy.canShow(activity()))
        assertTrue(AdPolicy.canShow(null))
        assertFalse(AdPolicy.canShow(activity().apply { finish() }))
        markDayStart()
        assertFalse(AdPolicy.canShow(activity()))
        AppStore.removeAdStartTime = 0
    }

    @Test
    fun `removeFromParent detaches a view`() {
        val child = FrameLayout(application)
        FrameLayout(application).addView(child)
        AdPolicy.removeFromParent(child)
        assertNull(child.parent)
    }

    @Test
    fun `the day of ad removal runs one day from its mark`() {
        markDayStart()
        assertTrue(isWithinDay())
        // The mark was just set, so about a full day remains, with one second of slack.
        assertTrue(remainingMillis() in (day - 1_000)..day)
        AppStore.removeAdStartTime = System.currentTimeMillis() - day - 1_000
        assertFalse(isWithinDay())
        assertEquals(0L, remainingMillis())
        // A start time in the future gives zero remaining time, not more than a day.
        AppStore.removeAdStartTime = System.currentTimeMillis() + 60_000
        assertEquals(0L, remainingMillis())
        AppStore.removeAdStartTime = 0
    }
}
