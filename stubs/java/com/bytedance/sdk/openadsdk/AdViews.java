// Stand-in for the ByteDance CSJ ad SDK's ad rendering (not served here): a plain coloured box labelled "AD".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdViews {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    static FrameLayout box(Context context, String text, int color) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText("AD\n" + text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        box.addView(label, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        return box;
    }

    static TextView corner(FrameLayout box, String text) {
        TextView button = new TextView(box.getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 12, 24, 12);
        box.addView(button, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        return button;
    }
}
