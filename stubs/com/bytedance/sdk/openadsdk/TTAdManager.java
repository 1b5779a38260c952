// Stand-in for the Pangle SDK, which is not served here: only the members this project calls.
// Answers arrive later on the main looper, as the real SDK's do.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
