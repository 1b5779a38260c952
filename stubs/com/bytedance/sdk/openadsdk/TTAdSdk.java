// Stand-in for the Pangle SDK, which is not served here: only the members this project calls.
// Answers arrive later on the main looper, as the real SDK's do.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
