/*
 * Robolectric tests of app helpers. RemoteConfig values fall back to manifest meta-data, and the
 * start message is parsed from JSON. Notifications open MainActivity with their extras, and
 * ActivityTracker follows the resumed activity. The meta-data, package-info, system-UI and intent
 * helpers are checked on missing or bad input.
 */
package com.minicraft.pocket.edition

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import app.ads.activity
import app.ads.application
import app.config.RemoteConfig
import app.lifecycle.ActivityTracker
import app.lifecycle.showNotification
import app.util.getMetaData
import app.util.getPackageInfo
import app.util.hideSystemUi
import app.util.startIntentSafely
import app.util.startUriSafely
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppPartsTest {

    @Test
    fun `remote config falls back to the manifest and parses the start message`() {
        val config = FirebaseRemoteConfig.getInstance()
        // The defaults act as the live values here, and the empty bannerId makes RemoteConfig read
        // the manifest instead.
        config.setDefaultsAsync(mapOf("bannerId" to "", "pangleBannerId" to "remote-banner", "startMessage" to ""))
        // This value comes from the manifest, not from Remote Config.
        assertEquals("ca-app-pub-3940256099942544/6300978111", RemoteConfig.bannerId)
        assertEquals("remote-banner", RemoteConfig.pangleBannerId)
        // An empty startMessage parses to null.
        assertNull(RemoteConfig.startMessage)
        config.setDefaultsAsync(mapOf("startMessage" to """{"titleStr":"T","buttonNameStr":"B"}"""))
        // The JSON keys match StartMessage's property names.
        assertEquals("T", RemoteConfig.startMessage!!.titleStr)
        assertEquals("B", RemoteConfig.startMessage!!.buttonNameStr)
        config.setDefaultsAsync(mapOf("startMessage" to "[1, 2]"))
        // JSON that is an array instead of an object also gives null.
        assertNull(RemoteConfig.startMessage)
    }

    @Test
    fun `a notification shows its title and text, and opens the app with its extras`() {
        // The map's pairs become extras on the notification's launch intent.
        showNotification(application, "Title", "Text", mapOf("from" to "notification"))
        val manager = shadowOf(application.getSystemService(NotificationManager::class.java))
        // The app start created the channel.
        assertEquals(listOf("default"), manager.notificationChannels.map { (it as NotificationChannel).id })
        val notification = manager.allNotifications.single()
        assertEquals("Title", shadowOf(notification).contentTitle)
        assertEquals("Text", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped by the PendingIntent.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("notification", intent.getStringExtra("from"))
    }

    @Test
    fun `the tracker holds the resumed activity and lets go of it on pause`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup() resumes the activity, which sets currentActivity.
        assertEquals(controller.get(), ActivityTracker.currentActivity)
        controller.pause()
        // Once the activity is paused, the tracker no longer holds it.
        assertNull(ActivityTracker.currentActivity)
    }

    @Test
    fun `meta-data, package info and system UI helpers`() {
        assertEquals("8025677", getMetaData("pangleAppId"))
        assertEquals("ca-app-pub-3940256099942544/5224354917", getMetaData("admobRewardId"))
        // A missing key returns the given default.
        assertEquals("none", getMetaData("missing", "none"))
        assertNotNull(getPackageInfo(application.packageName))
        // A package that is not installed gives null, not an exception.
        assertNull(getPackageInfo("com.android.vending"))
        val screen = activity()
        hideSystemUi(screen)
        // hideSystemUi sets at least the fullscreen flag on the decor view.
        assertTrue(screen.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
    }

    @Test
    fun `intents are started safely`() {
        val screen = activity()
        // A null URI is refused.
        assertFalse(startUriSafely(screen, null))
        // A malformed intent URI returns false instead of throwing.
        assertFalse(startUriSafely(screen, "#Intent;i.count=many;end"))
        assertTrue(startUriSafely(screen, "https://example.com"))
        // The URI becomes the data of the started intent.
        assertEquals("https://example.com", shadowOf(screen).nextStartedActivity.dataString)
        assertTrue(startIntentSafely(application, Intent(Intent.ACTION_VIEW)))
        // Starting from a non-activity context adds FLAG_ACTIVITY_NEW_TASK.
        assertTrue(shadowOf(application).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
