/*
 * Runs one rewarded video from first show to close: it forwards each playback event to the
 * caller's RewardCallback and records show, click and failure on the manager's shared report
 * object, which is sent through its presenter. It shares three pieces of state with
 * RewardVideoManager. The idle flag is set back to true when the video closes or fails, the loaded
 * ad is read to get the eCPM, and a one-element boolean array is set to true when the reward
 * arrives. On close it also starts a background preload for the same advert id.
 */
package app.ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.lib.sheriff.util.LogUtil;

import app.account.award.EmptyEvent;
import app.dialog.DialogUtils;
import app.eventbus.EventBus;

public class RewardInteractionHandler implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoManager manager;
    public final RewardVideoManager.RewardCallback callback;
    /**
     * One-element array that loadAd creates as {false} for each load; onRewardArrived sets element
     * 0, and onAdClose and onVideoError pass it to onClose as whether the reward arrived.
     */
    public final boolean[] rewarded;
    public final ReqAdExtraVo extraVo;
    public final Activity activity;

    public RewardInteractionHandler(RewardVideoManager manager, RewardVideoManager.RewardCallback callback, boolean[] rewarded, ReqAdExtraVo extraVo, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.rewarded = rewarded;
        this.extraVo = extraVo;
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        // Closes the loading dialog that loadAd opened, since the ad is now on screen.
        DialogUtils.dismissLoadingDialog(false);
        callback.onShow();
        // 记录ecpm
        String ecpm = "0";
        // Reads the ad that RewardLoadListener stored in the manager; if the mediation manager or
        // its show eCPM is null, the value reported stays "0".
        if (manager.rewardVideoAd.getMediationManager() != null
                && manager.rewardVideoAd.getMediationManager().getShowEcpm() != null) {
            ecpm = manager.rewardVideoAd.getMediationManager().getShowEcpm().getEcpm();
        }
        callback.onEcpm(ecpm);
        // 上报展示及ecpm
        manager.report.adShowSuccess(ecpm);
        // The report is the manager's single shared object: adShowSuccess updates it before it is
        // sent, so each send carries the latest recorded event.
        manager.presenter.reportAd(manager.report);
    }

    @Override
    public void onAdVideoBarClick() {
        // 记录点击量
        manager.report.adClick();
        manager.presenter.reportAd(manager.report);
    }

    @Override
    public void onAdClose() {
        // Marking the manager idle again lets the next loadAd start a new request instead of
        // returning early.
        manager.idle = true;
        // 回调给更新ui
        callback.onClose(rewarded[0], extraVo.getTime());
        // 预加载视频广告
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Uses PRELOAD rather than the LOAD type used by loadAd; the result goes to
        // RewardPreloadListener, which only logs and reports it.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(extraVo.getAdvertId())
                // 设置广告加载方式
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new RewardPreloadListener(manager));
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
        // Same ending as a normal close, but the failure is also reported, with code 0 and a fixed
        // message.
        manager.idle = true;
        DialogUtils.dismissLoadingDialog(true);
        // 回调给更新ui
        callback.onClose(rewarded[0], extraVo.getTime());
        manager.report.adShowFail(0, "onVideoError");
        manager.presenter.reportAd(manager.report);
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // Set before the callback so that the later onClose receives true for this load.
        rewarded[0] = true;
        callback.onReward(isRewardValid, rewardType, extraInfo, extraVo.getTime(), extraVo.getProductId());
        LogUtil.d(manager.TAG, "onRewardArrived: " + isRewardValid);
        LogUtil.d(manager.TAG, "onRewardArrived rewardType: " + rewardType);
        // The name and amount are read from extraInfo only for logging; after that, an EmptyEvent
        // is posted on the event bus.
        String rewardName = extraInfo.getString("reward_extra_key_reward_name");
        float rewardCountFloat = extraInfo.getFloat("reward_extra_key_reward_amount");
        LogUtil.d(manager.TAG, "onRewardArrived extraInfo name: " + rewardName);
        LogUtil.d(manager.TAG, "onRewardArrived extraInfo countfloat: " + rewardCountFloat);
        // 发送奖励到账事件
        EventBus.getInstance().post(new EmptyEvent());
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        // Only logs; reward handling happens in onRewardArrived.
        LogUtil.d(manager.TAG, "onRewardVerify: " + rewardVerify + " :::" + rewardName + "=====" + msg);
    }

    @Override
    public void onSkippedVideo() {
        LogUtil.d(manager.TAG, "onSkippedVideo: ");
    }

}
