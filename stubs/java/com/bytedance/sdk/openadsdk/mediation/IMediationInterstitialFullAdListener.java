// Stand-in for the ByteDance CSJ ad SDK's mediation interstitial listener (not served here).
package com.bytedance.sdk.openadsdk.mediation;

import android.os.Bundle;

public interface IMediationInterstitialFullAdListener {
    void onAdShow();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClose();

    void onVideoComplete();

    void onAdVideoBarClick();

    void onVideoError();

    void onSkippedVideo();

    void onRewardVerify(Bundle bundle);

    void onInterstitialFullShowFail(int code, String message);
}
