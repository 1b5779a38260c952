/*
 * Reads ad unit ids and a start message from Firebase Remote Config, querying the singleton on
 * each access so values follow the latest activated config. An id falls back to manifest meta-data
 * only when the remote value, after the XML defaults set in init, is empty. init applies settings
 * and defaults and starts a fetch whose result is only logged.
 */
package app.config

import android.util.Log
import app.util.getMetaData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.minicraft.pocket.edition.R
import com.minicraft.pocket.edition.data.StartMessage

// 对FirebaseRemoteConfig的封装
object RemoteConfig {
    // 远程配置为空时回退到 manifest 中的 meta-data
    val bannerId: String get() = FirebaseRemoteConfig.getInstance().getString("bannerId").let {
        if (it.length > 0) it
        else getMetaData("admobBannerId")
    }
    val rewardId: String get() = FirebaseRemoteConfig.getInstance().getString("rewardId").let {
        if (it.length > 0) it
        else getMetaData("admobRewardId")
    }
    val splashId: String get() = FirebaseRemoteConfig.getInstance().getString("splashId").let {
        if (it.length > 0) it
        else getMetaData("admobSplashId")
    }

    val pangleAppId: String get() = FirebaseRemoteConfig.getInstance().getString("pangleAppId").let {
        if (it.length > 0) it
        else getMetaData("pangleAppId")
    }
    val pangleBannerId: String get() = FirebaseRemoteConfig.getInstance().getString("pangleBannerId").let {
        if (it.length > 0) it
        else getMetaData("pangleBannerId")
    }
    val pangleRewardId: String get() = FirebaseRemoteConfig.getInstance().getString("pangleRewardId").let {
        if (it.length > 0) it
        else getMetaData("pangleRewardId")
    }
    val pangleSplashId: String get() = FirebaseRemoteConfig.getInstance().getString("pangleSplashId").let {
        if (it.length > 0) it
        else getMetaData("pangleSplashId")
    }

    /**
     * An absent key yields an empty string, which Gson turns into null. Malformed JSON throws and
     * is also mapped to null, so callers see either a parsed message or null.
     */
    val startMessage: StartMessage? get() {
        val jsonStr = FirebaseRemoteConfig.getInstance().getString("startMessage")
        var message: StartMessage?
        try {
            message = Gson().fromJson(jsonStr, StartMessage::class.java)
        }
        catch (e: Exception) {
            message = null
        }
        return message
    }

    fun init() {
        FirebaseRemoteConfig.getInstance().apply {
            // A one-second minimum interval lets fetchAndActivate reach the server on nearly every
            // launch instead of reusing a cached fetch.
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1).build()
            setConfigSettingsAsync(configSettings)
            // Activates whatever an earlier session fetched, so cached values are used before the
            // new fetch completes.
            activate()
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate().addOnCompleteListener(FetchListener)
        }
    }

    object FetchListener: OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            Log.e("FirebaseConfig", task.isSuccessful.toString())
        }
    }
}
