/*
 * Receives the result of the background preload started when a rewarded video closes. It only logs
 * and sends load success or failure through the manager's report. Unlike RewardLoadListener, it
 * does not change idle, the dialog or manager.rewardVideoAd, and it shows nothing.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lib.sheriff.util.LogUtil;

public class RewardPreloadListener implements TTAdNative.RewardVideoAdListener {

    public final RewardVideoManager manager;

    public RewardPreloadListener(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.d(manager.TAG, "onErrorpre: " + message);
        // A failure here reaches no RewardCallback; it is only logged and reported.
        manager.report.adLoadFail(code, message);
        manager.presenter.reportAd(manager.report);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LogUtil.d(manager.TAG, "onRewardVideoAdLoadpre: " + ad.getMediaExtraInfo());
        manager.report.adLoadSuccess();
        manager.presenter.reportAd(manager.report);
    }

    @Override
    public void onRewardVideoCached() {
        // 激励视频广告物料加载缓存成功的回调
        LogUtil.d(manager.TAG, "onRewardVideoCachedpre: ");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // 激励视频广告物料加载缓存成功的回调
        LogUtil.d(manager.TAG, "onRewardVideoCachedpre: " + ad.getMediaExtraInfo());
    }
}
