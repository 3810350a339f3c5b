// Stand-in for the ByteDance CSJ ad SDK's TTFullScreenVideoAd (not served here): a plain interstitial "video".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

/**
 * Showing overlays a labeled colored box for a few seconds, not the real SDK's downloaded video.
 */
public class TTFullScreenVideoAd extends VideoAd {
    private IMediationInterstitialFullAdListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(IMediationInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity, "插屏广告", 0xFF1E3A5F);
    }

    @Override void shown() { listener.onAdOpened(); listener.onAdShow(); }
    @Override void clicked() { listener.onAdVideoBarClick(); }
    @Override void completed() { listener.onVideoComplete(); }
    @Override void skipped() { listener.onSkippedVideo(); }
    @Override void closed() { listener.onAdClose(); }
}
