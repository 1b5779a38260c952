/*
 * Prints a text report of the start screen: the texts of the latest showing dialog, or "none",
 * then each banner network child and whether it is visible.
 */
package com.minicraft.pocket.edition

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.adsbase.AdsInitProvider
import com.google.adsbase.waterfall.WaterfallBannerAdView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The start command: Robolectric hosts the app as a device would (the Application, then
// AdsInitProvider, then MainActivity resumed) and this prints what the screen shows.
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // This runs the same ad start-up the ad tests check, before MainActivity reads
        // RemoteConfig.
        Robolectric.setupContentProvider(AdsInitProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted work, so the banner loads and the start dialog settle before anything is
        // printed.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest dialog is reported, which is the start message or else the rate prompt.
        val dialog = ShadowDialog.getLatestDialog()
        println("Dialog: " + (if (dialog?.isShowing == true) shownTexts(dialog.window!!.decorView) else "none"))
        val banner = activity.findViewById<WaterfallBannerAdView>(R.id.banner)
        for (i in 0 until banner.childCount) {
            val network = banner.getChildAt(i)
            println("Banner ${network.javaClass.simpleName}: " + (if (network.visibility == View.VISIBLE) "visible" else "hidden"))
        }
    }

    /**
     * Walks the views depth-first and collects the non-empty texts of shown TextViews; other
     * leaves give nothing.
     */
    private fun shownTexts(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.isShown && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
