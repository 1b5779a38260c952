// Stand-in for the Pangle SDK, which is not served here: only the members this project calls.
// Answers arrive later on the main looper, as the real SDK's do.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    // A one-pixel orange PNG, inline, so that showing the ad's images fetches nothing.
    private static final String IMAGE_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP43cMAAAQNAYiP26dHAAAAAElFTkSuQmCC";

    TTFeedAd() {
    }

    public String getTitle() {
        return "Pangle test ad";
    }

    public String getDescription() {
        return "A feed ad from the Pangle stand-in";
    }

    public String getButtonText() {
        return "Download";
    }

    public String getSource() {
        return "Pangle";
    }

    public TTImage getIcon() {
        return new TTImage(IMAGE_URL);
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdView() {
        return null;
    }

    // 3: one large image, found in getImageList().
    public int getImageMode() {
        return 3;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(IMAGE_URL));
    }

    // Clicks on the click views and the creative views are reported; the show once the container
    // is on screen.
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
        }
        container.post(() -> listener.onAdShow(this));
    }
}
