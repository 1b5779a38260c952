/*
 * Robolectric tests of AdMob and Pangle interstitial and native placements. An interstitial can be
 * shown from its own onAdLoaded, is used up by one show, and is refused over a finishing activity.
 * A native placement serves each waiting callback once.
 */
package app.ads

import app.ads.admob.InterstitialAd
import app.ads.admob.NativeAd
import app.ads.pangle.PangleInterstitialAd
import app.ads.pangle.PangleNativeAd
import app.ads.placement.AdListener
import app.ads.placement.FullscreenAdPlacement
import app.ads.placement.GenericAdPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullscreenAndNativeTest {

    @Before
    fun setUp() {
        startAds()
    }

    @Test
    fun `interstitials can be shown as soon as they load, once, and report shown and closed`() {
        // Each pass uses its own activity and listener, so the two networks' events don't mix.
        for (ad in listOf<FullscreenAdPlacement>(InterstitialAd(application, ADMOB_ID), PangleInterstitialAd(application, PANGLE_ID))) {
            val screen = activity()
            val heard = Heard().also(ad::addListener)
            var shownOnLoad = false
            ad.addListener(object : AdListener {
                override fun onAdLoaded() {
                    // Showing from inside onAdLoaded checks that isReady is already true when
                    // listeners hear loaded.
                    shownOnLoad = ad.show(screen)
                }
            })
            ad.load()
            idle()
            assertTrue(shownOnLoad)
            // The first show used up the ad.
            assertFalse(ad.show(screen))
            assertEquals(listOf("loaded", "shown", "closed"), heard.events)
        }
    }

    @Test
    fun `an interstitial is not shown over a finishing activity`() {
        val ad = InterstitialAd(application, ADMOB_ID)
        ad.load()
        idle()
        // AdPolicy refuses the finishing activity, so the loaded ad stays ready.
        assertFalse(ad.show(activity().apply { finish() }))
        assertTrue(ad.isReady())
    }

    @Test
    fun `native placements hand an ad to one waiting callback once, and null to the others or on error`() {
        handOut(NativeAd(application, ADMOB_ID), NativeAd(application, ""))
        handOut(PangleNativeAd(application, PANGLE_ID), PangleNativeAd(application, ""))
    }

    private fun <T> handOut(placement: GenericAdPlacement<T>, failing: GenericAdPlacement<T>) {
        val ads = mutableListOf<T?>()
        // Two callbacks wait before two loads; afterwards the list holds one ad followed by one
        // null.
        placement.setCallback { ads += it }
        placement.setCallback { ads += it }
        placement.load()
        idle()
        placement.load()
        idle()
        assertEquals(2, ads.size)
        assertNotNull(ads[0])
        assertNull(ads[1])
        // The empty id makes the load fail, which delivers null.
        failing.setCallback { ads += it }
        failing.load()
        idle()
        assertEquals(3, ads.size)
        assertNull(ads[2])
    }
}
