// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads;

import android.app.Activity;

// The SDK's full-screen ad screen. Like the real one, it does not close on Back by itself.
public class AdActivity extends Activity {
    @Override
    public void onBackPressed() {
    }
}
