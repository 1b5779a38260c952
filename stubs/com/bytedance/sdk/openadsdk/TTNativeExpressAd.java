// Stand-in for the Pangle SDK, which is not served here: only the members this project calls.
// Answers arrive later on the main looper, as the real SDK's do.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // Renders a view of the stand-in's own at the slot's size; it reports its show once on screen.
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            TextView view = new TextView(context);
            view.setText("Pangle Test Ad");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
            view.setTextColor(Color.WHITE);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    (int) (slot.expressWidthDp * density), (int) (slot.expressHeightDp * density)));
            view.setOnClickListener(clicked -> listener.onAdClicked(clicked, 1));
            view.post(() -> listener.onAdShow(view, 1));
            listener.onRenderSuccess(view, slot.expressWidthDp, slot.expressHeightDp);
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
