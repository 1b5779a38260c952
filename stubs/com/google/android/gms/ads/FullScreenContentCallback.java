// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
