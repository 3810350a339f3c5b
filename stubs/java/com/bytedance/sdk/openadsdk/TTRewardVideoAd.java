// Stand-in for the ByteDance CSJ ad SDK's TTRewardVideoAd (not served here): a plain "video" that grants the slot's
// reward when it plays to the end; closing it early grants nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends VideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        // no play-again offer here
    }

    public void showRewardVideoAd(Activity activity) {
        play(activity, "激励视频", 0xFF8A4B08);
    }

    @Override void shown() { listener.onAdShow(); }
    @Override void clicked() { listener.onAdVideoBarClick(); }
    @Override void skipped() { listener.onSkippedVideo(); }
    @Override void closed() { listener.onAdClose(); }

    @Override
    void completed() {
        listener.onVideoComplete();
        Bundle reward = new Bundle();
        reward.putString("reward_extra_key_reward_name", slot.rewardName);
        reward.putFloat("reward_extra_key_reward_amount", slot.rewardAmount);
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
        listener.onRewardArrived(true, 0, reward);
    }
}
