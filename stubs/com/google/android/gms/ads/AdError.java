// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{code: " + code + ", message: " + message + "}";
    }
}
