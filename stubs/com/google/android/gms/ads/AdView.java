// Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members this
// project calls. Answers arrive later on the main looper, as the real SDK's do.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // A loaded banner is a view of the stand-in's own, put in place of the last one.
    public void loadAd(AdRequest request) {
        // Unlike the SDK, which throws IllegalStateException from loadAd without an ad unit ID,
        // this reports a load failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView banner = new TextView(getContext());
            banner.setText("Test Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
            banner.setTextColor(Color.WHITE);
            banner.setOnClickListener(view -> adListener.onAdClicked());
            removeAllViews();
            addView(banner, new LayoutParams((int) (adSize.widthDp * density), (int) (adSize.heightDp * density)));
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }
}
