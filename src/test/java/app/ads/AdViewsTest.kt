/*
 * Robolectric tests of the ad views, placed in a LinearLayout on a fresh activity. AdMob and
 * Pangle native and banner views bind their ad and forward listener events. The waterfall views
 * show whichever network loads and report a single error once both have failed. An empty placement
 * id makes a network fail, and idle() runs the posted callbacks before each check.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.core.R
import com.google.adsbase.base.admob.AdmobBannerAdView
import com.google.adsbase.base.admob.AdmobNativeAdView
import com.google.adsbase.base.pangle.PangleBannerAdView
import com.google.adsbase.base.pangle.PangleNativeAdView
import com.google.adsbase.waterfall.WaterfallBannerAdView
import com.google.adsbase.waterfall.WaterfallNativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdViewsTest {
    /**
     * This parent is the activity's content view, so the views added to it are attached and can be
     * shown.
     */
    private lateinit var screen: LinearLayout

    @Before
    fun setUp() {
        startAds()
        val activity = activity()
        screen = LinearLayout(activity)
        activity.setContentView(screen)
    }

    /**
     * Reads the title, description and call-to-action texts in that order; if one of these views
     * is missing, the call throws.
     */
    private fun texts(view: View) = listOf(R.id.ad_title, R.id.ad_description, R.id.ad_call_to_action)
        .map { view.findViewById<TextView>(it).text.toString() }

    /**
     * Finds the one direct child of type T. single() throws on none or several, so each waterfall
     * must hold exactly one view per network.
     */
    private inline fun <reified T : View> ViewGroup.child(): T =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<T>().single()

    @Test
    fun `native views show the ad's title, text and button in the library layout`() {
        val admob = AdmobNativeAdView(screen.context).apply { setLayout(R.layout.native_ad) }
        val pangle = PangleNativeAdView(screen.context).apply { setLayout(R.layout.native_ad) }
        screen.addView(admob)
        screen.addView(pangle)
        admob.setPlacementId(ADMOB_ID)
        pangle.setPlacementId(PANGLE_ID)
        idle()
        assertEquals(listOf("AdMob test ad", "A native ad from the AdMob stand-in", "Install"), texts(admob))
        assertEquals(listOf("Pangle test ad", "A feed ad from the Pangle stand-in", "Download"), texts(pangle))
    }

    @Test
    fun `a native view passes its events on, also when attached a second time`() {
        val pangle = PangleNativeAdView(screen.context).apply {
            setLayout(R.layout.native_ad)
            setPlacementId(PANGLE_ID)
        }
        // The listener is added before attaching, so the first load is recorded.
        val heard = Heard().also(pangle::addListener)
        screen.addView(pangle)
        idle()
        pangle.imageView!!.performClick()
        screen.removeView(pangle)
        // Detaching and reattaching is expected to load and show again, which gives the second
        // loaded and shown pair.
        screen.addView(pangle)
        idle()
        assertEquals(listOf("loaded", "shown", "clicked", "loaded", "shown"), heard.events)
    }

    @Test
    fun `banner views put the loaded banner in the layout and pass its events on`() {
        val admob = AdmobBannerAdView(screen.context)
        val pangle = PangleBannerAdView(screen.context)
        val heardAdmob = Heard().also(admob::addListener)
        val heardPangle = Heard().also(pangle::addListener)
        screen.addView(admob)
        screen.addView(pangle)
        admob.setPlacementId(ADMOB_ID)
        pangle.setPlacementId(PANGLE_ID)
        idle()
        // The AdMob view wraps its banner in adView, while the Pangle view holds the banner as its
        // own first child.
        val banners = listOf(admob.adView.getChildAt(0), pangle.getChildAt(0))
        banners.forEach {
            assertTrue(it.isShown)
            it.performClick()
        }
        assertEquals(listOf("loaded", "shown", "clicked"), heardAdmob.events)
        assertEquals(listOf("loaded", "shown", "clicked"), heardPangle.events)
    }

    @Test
    fun `waterfall banner shows the network that loads and reports one error when both fail`() {
        val heard = Heard()
        val waterfall = WaterfallBannerAdView(screen.context).apply { addListener(heard) }
        screen.addView(waterfall)
        // The empty AdMob id fails, so the waterfall falls through to Pangle and hides the AdMob
        // view.
        waterfall.setAdmobPlacementId("")
        waterfall.setPanglePlacementId(PANGLE_ID)
        idle()
        assertEquals(View.GONE, waterfall.child<AdmobBannerAdView>().visibility)
        assertEquals(View.VISIBLE, waterfall.child<PangleBannerAdView>().visibility)
        // Only the winning network's load reaches the waterfall's listener, and AdMob's failure is
        // not reported.
        assertEquals(listOf("loaded"), heard.events)

        // Now Pangle fails too, so both networks have failed, which gives a single error event.
        waterfall.setPanglePlacementId("")
        idle()
        assertEquals(View.GONE, waterfall.child<PangleBannerAdView>().visibility)
        assertEquals(listOf("loaded", "error"), heard.events)
    }

    @Test
    fun `waterfall native view shows the network that loads and reports one error when both fail`() {
        val heard = Heard()
        val waterfall = WaterfallNativeAdView(screen.context).apply {
            addListener(heard)
            setLayout(R.layout.native_ad)
        }
        screen.addView(waterfall)
        waterfall.setAdmobPlacementId(ADMOB_ID)
        // Here AdMob wins, so the empty Pangle id leaves the Pangle view hidden.
        waterfall.setPanglePlacementId("")
        idle()
        val admob = waterfall.child<AdmobNativeAdView>()
        assertEquals(View.VISIBLE, admob.visibility)
        assertEquals(View.GONE, waterfall.child<PangleNativeAdView>().visibility)
        assertEquals("AdMob test ad", texts(admob)[0])
        // Unlike the banner waterfall, this view reports no loaded event to its listener.
        assertEquals(listOf<String>(), heard.events)

        waterfall.setAdmobPlacementId("")
        idle()
        assertEquals(listOf("error"), heard.events)
    }
}
