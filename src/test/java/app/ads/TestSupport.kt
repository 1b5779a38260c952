package app.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads.placement.AdListener
import app.ads.placement.ReloadableAdPlacement.AdStateListener
import com.google.adsbase.AdsInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Ids the test networks load; tests pass an empty id instead to make a load fail.
 */
const val ADMOB_ID = "admob-unit"
const val PANGLE_ID = "pangle-code"

val application: Application get() = RuntimeEnvironment.getApplication()

// Runs what the ad networks and the app posted to the main looper.
fun idle() = shadowOf(Looper.getMainLooper()).idle()

// The host's part at process start: Robolectric does not create the manifest's providers.
fun startAds(): AdsInitProvider = Robolectric.setupContentProvider(AdsInitProvider::class.java)

/**
 * setup() takes the activity through create, start and resume.
 */
fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

// Records what an ad listener hears, by name, and what a show reports.
class Heard : AdListener, AdStateListener {
    val events = mutableListOf<String>()
    val errors = mutableListOf<String>()
    val states = mutableListOf<Pair<Boolean, Boolean>>()

    override fun onAdShown() { events += "shown" }
    override fun onAdRequested() { events += "requested" }
    // The error's text is kept apart so tests can match on its content.
    override fun onAdError(error: Any) { events += "error"; errors += error.toString() }
    override fun onAdClicked() { events += "clicked" }
    override fun onAdClosed() { events += "closed" }
    override fun onAdLoaded() { events += "loaded" }
    override fun onStateChanged(started: Boolean, stopped: Boolean) { states += started to stopped }
}
