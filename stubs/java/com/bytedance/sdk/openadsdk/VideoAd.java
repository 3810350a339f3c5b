// Stand-in for the ByteDance CSJ ad SDK's video ad playback (not served here): a full-screen "AD" box over the activity
// that "plays" for a few seconds, then completes and closes by itself; its close button ends it early (skip).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import java.util.Map;

abstract class VideoAd {
    static final long PLAY_MS = 3000, CLOSE_AFTER_MS = 500;
    final AdSlot slot;
    private final MediationManager mediation;
    private View overlay;
    private boolean completed;

    VideoAd(AdSlot slot) {
        this.slot = slot;
        this.mediation = new MediationManager(slot.codeId);
    }

    public Map<String, Object> getMediaExtraInfo() { return slot.extraInfo(); }

    public MediationManager getMediationManager() { return mediation; }

    final void play(Activity activity, String label, int color) {
        FrameLayout box = AdViews.box(activity, label + " " + slot.codeId, color);
        AdViews.corner(box, "关闭").setOnClickListener(v -> finish());
        box.setOnClickListener(v -> clicked());
        overlay = box;
        completed = false;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(box,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdViews.MAIN.post(this::shown);
        AdViews.MAIN.postDelayed(() -> {
            if (overlay != box) return;
            completed = true;
            completed();
            AdViews.MAIN.postDelayed(this::finish, CLOSE_AFTER_MS);
        }, PLAY_MS);
    }

    private void finish() {
        if (overlay == null) return;
        if (!completed) skipped();
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        closed();
    }

    abstract void shown();

    abstract void clicked();

    abstract void completed();

    abstract void skipped();

    abstract void closed();
}
