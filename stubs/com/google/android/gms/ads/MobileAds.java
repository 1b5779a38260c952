// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    // The stand-in has nothing to set up: its loads answer without a server.
    public static void initialize(Context context) {
    }
}
