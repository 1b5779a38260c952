/*
 * Robolectric tests of rewarded placements and AdMediator. Each show reports (started, stopped) to
 * its AdStateListener: (true, true) after the ad closes, and (false, false) when AdPolicy refuses
 * it, when it isn't ready, or when it failed. The mediator prefers AdMob, falls back to Pangle,
 * and emits one combined error only after both networks fail.
 */
package app.ads

import ads.mediator.AdMediator
import app.ads.admob.RewardAd
import app.ads.pangle.PangleRewardAd
import app.ads.placement.ReloadableAdPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardedTest {

    @Before
    fun setUp() {
        startAds()
    }

    @Test
    fun `AdMob rewarded ad reports the reward once it closes`() {
        val ad = RewardAd(application, ADMOB_ID)
        val heard = Heard().also(ad::addListener)
        ad.load()
        idle()
        // loadIfNeeded is false here, because the ad was already loaded above.
        ad.show(activity(), heard, false)
        // Consumed at once, so a second show finds nothing.
        assertFalse(ad.isReady())
        idle()
        // The state arrives only after idle(), once the ad has closed.
        assertEquals(listOf(true to true), heard.states)
        assertEquals(listOf("loaded", "shown", "closed"), heard.events)
    }

    @Test
    fun `Pangle rewarded ad loads when needed and reports the reward once it closes`() {
        val ad = PangleRewardAd(application, PANGLE_ID)
        val heard = Heard().also(ad::addListener)
        // There was no prior load; loadIfNeeded true makes show load first and then show.
        ad.show(activity(), heard, true)
        idle()
        assertEquals(listOf(true to true), heard.states)
        assertEquals(listOf("loaded", "shown", "closed"), heard.events)
    }

    @Test
    fun `rewarded ads report nothing shown when refused, not ready or failed`() {
        for (ad in listOf<ReloadableAdPlacement>(RewardAd(application, ""), PangleRewardAd(application, ""))) {
            val heard = Heard()
            // These three calls cover a finishing activity, no load with loadIfNeeded false, and a
            // failing load from the empty id.
            ad.show(activity().apply { finish() }, heard, true)
            ad.show(activity(), heard, false)
            ad.show(activity(), heard, true)
            idle()
            assertEquals(List(3) { false to false }, heard.states)
        }
    }

    @Test
    fun `mediator shows AdMob first and leaves Pangle loaded`() {
        val mediator = AdMediator(application).apply {
            loadAdmob(ADMOB_ID)
            loadPangle(PANGLE_ID)
            load()
        }
        idle()
        val heard = Heard()
        // The refused call records (false, false), and the next show still succeeds with AdMob's
        // ad.
        mediator.showAd(activity().apply { finish() }, heard, false)
        mediator.showAd(activity(), heard, false)
        idle()
        assertEquals(listOf(false to false, true to true), heard.states)
        // AdMob served the show, so Pangle's ad stays unused and ready.
        assertTrue(mediator.pangleAd!!.isReady())
    }

    @Test
    fun `mediator falls back to Pangle and reports one error only when both networks failed`() {
        val heard = Heard()
        val mediator = AdMediator(application).apply {
            addListener(heard)
            loadAdmob("")
            loadPangle(PANGLE_ID)
            load()
        }
        idle()
        // AdMob's failure alone produces no error event.
        assertEquals(listOf("loaded"), heard.events)
        mediator.showAd(activity(), heard, false)
        idle()
        assertEquals(listOf(true to true), heard.states)

        val failed = Heard()
        AdMediator(application).apply {
            addListener(failed)
            loadAdmob("")
            loadPangle("")
            load()
        }
        idle()
        assertEquals(listOf("error"), failed.events)
        // The single error's text holds both networks' statuses, each rendered by
        // AdStatus.toString as "failed: cause".
        assertTrue(failed.errors.single().matches(Regex("failed: .* failed: .*")))
    }
}
