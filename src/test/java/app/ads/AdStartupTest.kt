/*
 * Robolectric tests of ad start-up. After AdsInitProvider runs, the rewarded mediator from
 * AdLoader has loaded both networks and Remote Config is initialised. AdMob's ad activity gets a
 * focused ExitView, which finishes the activity on Back.
 */
package app.ads

import android.view.KeyEvent
import app.ads.startup.AdLoader
import com.google.adsbase.bugfix.ExitView
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdStartupTest {

    @Test
    fun `start-up initialises the networks and Remote Config and loads the rewarded placement`() {
        startAds()
        val reward = AdLoader.instance.rewardAd
        // Loading is posted to the main looper, so nothing is ready before idle().
        assertFalse(reward.isReady())
        idle()
        assertTrue(reward.admobAd!!.isReady())
        // Pangle answers only once it is initialised with an app id.
        assertTrue(reward.pangleAd!!.isReady())
        // Remote Config init logs exactly one message under this tag.
        assertEquals(listOf("true"), ShadowLog.getLogsForTag("FirebaseConfig").map { it.msg })
    }

    @Test
    fun `Back closes AdMob's ad screen`() {
        startAds()
        val adScreen = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        idle()
        // Focus arrives only after the posted requestKeyFocus has run.
        assertTrue(adScreen.window.decorView.findFocus() is ExitView)
        adScreen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        adScreen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(adScreen.isFinishing)
    }
}
