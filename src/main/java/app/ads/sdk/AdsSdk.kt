/*
 * Starts both ad SDKs in one call: AdMob plainly, and Pangle with an app id read from
 * RemoteConfig.
 */
package app.ads.sdk

import android.content.Context
import app.config.RemoteConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.android.gms.ads.MobileAds

// Initialises both ad networks.
object AdsSdk {
    fun initialize(context: Context) {
        MobileAds.initialize(context)
        TTAdSdk.init(context, TTAdConfig.Builder().appId(RemoteConfig.pangleAppId).build())
    }
}
