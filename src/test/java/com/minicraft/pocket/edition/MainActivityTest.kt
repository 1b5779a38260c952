/*
 * Robolectric tests that launch MainActivity and check its banner, the start message from Firebase
 * Remote Config, the rate prompt and the Back dialog. They look at the dialogs it shows and the
 * intents it starts. setUp resets the ads, the startMessage default and the AppStore counters
 * before each test. Each test then changes only the values it needs and calls launch.
 */
package com.minicraft.pocket.edition

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.application
import app.ads.idle
import app.ads.startAds
import app.config.AppStore
import app.dialog.CallbackDialog
import app.dialog.RateDialog
import com.google.adsbase.base.admob.AdmobBannerAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.minicraft.pocket.edition.ui.StarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        startAds()
        // An empty default, so that only the tests that set a JSON message expect a start message
        // dialog.
        startMessage("")
        // A count of 1 with a next time of 0 is the first-launch state, where no dialog is
        // expected. Tests that want the rate prompt raise the count to 2.
        AppStore.appStartCount = 1
        AppStore.nextStarTime = 0
    }

    private fun startMessage(json: String) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("startMessage" to json))
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() is called before the
     * activity is returned to the caller.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun dialogTexts(): List<String> {
        // Returns the title, message, positive and negative button texts of the latest
        // AlertDialog, in that order. A view with no text gives an empty string.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message, android.R.id.button1, android.R.id.button2)
            .map { dialog.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun `the app starts full screen with its banner and, on a first launch, no dialog`() {
        val activity = launch()
        assertFalse(activity.supportActionBar!!.isShowing)
        // Child 1 of the banner container is expected to be the AdMob view. Child 0 is not
        // checked.
        val admob = activity.findViewById<ViewGroup>(R.id.banner)!!.getChildAt(1)
        assertTrue(admob is AdmobBannerAdView)
        assertEquals(View.VISIBLE, admob.visibility)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun `the start message shows its texts and its button opens the primary, else the backup link`() {
        startMessage("""{"titleStr":"News","messageStr":"Version 2","buttonNameStr":"Open","primaryIntentStr":"https://example.com/news"}""")
        val activity = launch()
        assertEquals(listOf("News", "Version 2", "Open", "Cancel"), dialogTexts())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("https://example.com/news", shadowOf(activity).nextStartedActivity.dataString)

        // With no primaryIntentStr, the positive button should open backupIntentStr. With no
        // messageStr or buttonNameStr, the texts come out as News, an empty message, OK and an
        // empty negative button.
        startMessage("""{"titleStr":"News","backupIntentStr":"https://example.com/backup"}""")
        val second = launch()
        assertEquals(listOf("News", "", "OK", ""), dialogTexts())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("https://example.com/backup", shadowOf(second).nextStartedActivity.dataString)
    }

    @Test
    fun `a malformed start message shows nothing, and the rate prompt comes instead`() {
        // Truncated JSON. With a count of 2, the rate prompt is still expected, so a parse failure
        // must not block it.
        startMessage("{\"titleStr\":")
        AppStore.appStartCount = 2
        launch()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
    }

    private fun rate(stars: Int) {
        // Resets the count and the next time so that every call shows the rate prompt. For stars
        // above 0 it clicks child stars-1 of the StarView and then the rate button. For 0 it
        // clicks the close icon.
        AppStore.appStartCount = 2
        AppStore.nextStarTime = 0
        launch()
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        if (stars > 0) {
            dialog.findViewById<StarView>(R.id.rate_star).getChildAt(stars - 1).performClick()
            dialog.findViewById<TextView>(R.id.rate_button).performClick()
        } else {
            dialog.findViewById<ImageView>(R.id.close).performClick()
        }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `rate prompt sends high ratings to the store, low ones to feedback mail, and asks again a day after a close`() {
        rate(4)
        val store = shadowOf(application).nextStartedActivity
        // Four stars open the store page and set nextStarTime to Long.MAX_VALUE, so the prompt is
        // not shown again.
        assertEquals("https://play.google.com/store/apps/details?id=com.minicraft.pocket.edition", store.dataString)
        assertEquals(Long.MAX_VALUE, AppStore.nextStarTime)

        rate(3)
        val chooser = shadowOf(application).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Three stars go to a chooser that wraps a mail intent. Its subject shows three filled and
        // two empty stars.
        assertEquals("[RATE] \u2605\u2605\u2605\u2606\u2606", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(Long.MAX_VALUE, AppStore.nextStarTime)

        rate(0)
        // Closing sets the next prompt about a day ahead. A day is 86,400,000 ms, and the lower
        // bound of 86,000,000 allows for time that passes during the test.
        assertTrue(AppStore.nextStarTime - System.currentTimeMillis() in 86_000_000L..86_400_000L)
        launch()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun `Back asks first, and the confirm button closes the app`() {
        val activity = launch()
        // onBackPressed is deprecated, hence the suppression. It is expected to open a
        // CallbackDialog and keep the activity running until confirm is clicked.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as CallbackDialog
        assertFalse(activity.isFinishing)
        dialog.findViewById<TextView>(R.id.confirm).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}
