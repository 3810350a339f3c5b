/*
 * Receives the result of the foreground load started by RewardVideoManager.loadAd. On failure it
 * marks the manager idle, closes the dialog, reports, and closes the caller with no reward. On
 * load it stores the ad in the manager and reports success. Once the ad is cached it attaches the
 * interaction listener and shows the ad, so the cached callback relies on onRewardVideoAdLoad
 * having run first.
 */
package app.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lib.sheriff.util.LogUtil;

import app.dialog.DialogUtils;

public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
    public final RewardVideoManager manager;
    public final TTRewardVideoAd.RewardAdInteractionListener listener;
    public final Activity activity;

    public RewardLoadListener(RewardVideoManager manager, TTRewardVideoAd.RewardAdInteractionListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.d(manager.TAG, "onError: " + message);
        // idle is reset, the loading dialog dismissed, and the caller gets onClose without reward.
        manager.idle = true;
        DialogUtils.dismissLoadingDialog(true);
        manager.report.adLoadFail(code, message);
        manager.presenter.reportAd(manager.report);
        // The cast holds because loadAd always passes a RewardInteractionHandler; any other
        // listener type would throw ClassCastException here.
        RewardInteractionHandler handler = (RewardInteractionHandler) listener;
        handler.callback.onClose(false, handler.extraVo.getTime());
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // 激励视频广告物料加载成功的回调
        manager.rewardVideoAd = ad;
        // 聚合层的广告信息
        LogUtil.d(manager.TAG, "onRewardVideoAdLoad: " + manager.rewardVideoAd.getMediaExtraInfo());
        manager.report.adLoadSuccess();
        manager.presenter.reportAd(manager.report);
    }

    @Override
    public void onRewardVideoCached() {
        // 激励视频广告物料加载缓存成功的回调
        LogUtil.d(manager.TAG, "onRewardVideoCached: ");
    }


    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // 激励视频广告物料加载缓存成功的回调
        LogUtil.d(manager.TAG, "onRewardVideoCached: " + ad.getMediaExtraInfo());
        // Uses manager.rewardVideoAd, not the ad parameter. The same listener also receives
        // play-again events, so a reward from a replay sets the same shared flag.
        manager.rewardVideoAd.setRewardAdInteractionListener(listener);
        manager.rewardVideoAd.setRewardPlayAgainInteractionListener(listener);
        // 显示广告
        manager.rewardVideoAd.showRewardVideoAd(activity);
    }

}
