// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
