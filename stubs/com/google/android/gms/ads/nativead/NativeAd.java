// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * Fixed here, unlike real ads.
     */
    public String getHeadline() {
        return "AdMob test ad";
    }

    public String getBody() {
        return "A native ad from the AdMob stand-in";
    }

    public String getCallToAction() {
        return "Install";
    }

    // The stand-in's ad holds nothing to release.
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
