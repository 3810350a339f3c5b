// Stand-in for the ByteDance CSJ ad SDK's CSJSplashAd (not served here): a plain full-size "AD" box put into the given
// container; it reports show, a click, and close after a few seconds or from its skip mark.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import java.util.Map;

public class CSJSplashAd {
    static final long SHOW_MS = 3000;
    static final int CLOSE_SKIP = 1, CLOSE_TIME_OVER = 2;
    private final AdSlot slot;
    private final MediationManager mediation;
    private final FrameLayout view;
    private final Runnable timeOver = () -> close(CLOSE_TIME_OVER);
    private SplashAdListener listener;
    private boolean open;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, AdSlot slot) {
        this.slot = slot;
        mediation = new MediationManager(slot.codeId);
        view = AdViews.box(context, "开屏广告 " + slot.codeId, 0xFF5B2C6F);
        view.setOnClickListener(v -> listener.onSplashAdClick(this));
        AdViews.corner(view, "跳过").setOnClickListener(v -> close(CLOSE_SKIP));
    }

    public Map<String, Object> getMediaExtraInfo() {
        return slot.extraInfo();
    }

    public MediationManager getMediationManager() {
        return mediation;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        open = true;
        AdViews.MAIN.removeCallbacks(timeOver);
        AdViews.MAIN.post(() -> listener.onSplashAdShow(this));
        AdViews.MAIN.postDelayed(timeOver, SHOW_MS);
    }

    public View getSplashView() {
        return view;
    }

    private void close(int closeType) {
        if (!open) return;
        open = false;
        AdViews.MAIN.removeCallbacks(timeOver);
        listener.onSplashAdClose(this, closeType);
    }
}
