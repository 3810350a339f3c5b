/*
 * Lazily created singleton that holds the rewarded-ad config and the state shared by its
 * listeners: the loaded ad, the report object and the idle flag. showAd turns the advert config
 * into a request, and loadAd builds the ad slot. loadAd then starts a load whose
 * RewardLoadListener shows the ad through a RewardInteractionHandler. idle becomes false when a
 * load starts; the listeners set it back to true on load error, video error or close.
 */
package app.ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

import app.account.AccountStore;
import app.dialog.DialogUtils;
import app.movie.presenter.AdReportPresenter;
import app.network.view.EmptyNetView;
import com.google.gson.Gson;

public class RewardVideoManager {
    public final String TAG = RewardVideoManager.class.getSimpleName();
    public static RewardVideoManager instance;
    public TTRewardVideoAd rewardVideoAd;

    public BeanAdvert advert;
    public ReqReportAd report;
    /**
     * True when no rewarded load or playback is in progress, as far as loadAd is concerned.
     */
    public boolean idle = true;

    public AdReportPresenter presenter = new AdReportPresenter(new WorkerManager(), new EmptyNetView() {
    });

    /**
     * The advert config is read only here, once, when the first getInstance call creates the
     * singleton; report is built from it with the fixed ids 1002.
     */
    public RewardVideoManager() {
        // 获取激励广告的广告配置
        advert = AccountStore.getInstance().getConfig().getSpaceBySid(1002).getUnionByUid(1002).getAdBytype(2);
        report = new ReqReportAd(advert, 1002, 1002);
    }

    /**
     * Double-checked creation: the null test is repeated inside the lock so two threads racing
     * past the first test still construct only one instance.
     */
    public static RewardVideoManager getInstance() {
        if (null == instance) {
            synchronized (RewardVideoManager.class) {
                if (null == instance) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }


    public void showAd(Activity activity, RewardCallback callback) {
        // With no advert config, the caller gets onClose(false, current time) at once, with no
        // dialog and no load.
        if (advert == null) {
            // 没有广告配置，直接回调关闭
            callback.onClose(false, System.currentTimeMillis());
            return;
        }
        // 封装请求体
        ReqAdExtraVo vo = new ReqAdExtraVo();
        vo.setProductId(advert.getProductId());
        vo.setAdvertId(advert.getAdvertId());
        vo.setFrom(30);
        loadAd(activity, vo, callback);
    }

    public void loadAd(Activity activity, ReqAdExtraVo vo, RewardCallback callback) {
        // 正在加载时再次调用只恢复空闲状态
        if (!idle) {
            idle = true;
            return;
        }
        DialogUtils.showLoading(activity, "", true);
        idle = false;

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // A fresh flag for each load, so a reward from an earlier ad cannot mark this one as
        // rewarded.
        boolean[] rewardIsArrived = {false};
        // 设置激励视频广告交互监听
        RewardInteractionHandler listener = new RewardInteractionHandler(this, callback, rewardIsArrived, vo, activity);
        // 将额外参数转为json格式
        Gson serializer = new Gson();
        // The whole request object is serialized once and passed as the same extra payload under
        // each of the three network keys.
        String json = serializer.toJson(vo);
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                // 设置平台额外的参数
                .setExtraObject("pangle", json)
                .setExtraObject("gdt", json)
                .setExtraObject("baidu", json)
                .build();

        // 设置广告版位参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vo.getAdvertId())
                .setRewardAmount(1)
                .setRewardName("coin")
                .setMediationAdSlot(mediationAdSlot)
                .setAdLoadType(TTAdLoadType.LOAD) // 设置广告加载方式
                .build();


        ttAdNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this, listener, activity));
    }

    /**
     * onEcpm has an empty default, so implementers must provide only onShow, onReward and onClose.
     * onClose's time is vo.getTime(), or the current time when there is no config.
     */
    public interface RewardCallback {
        default void onEcpm(String ecpm) {
        }

        void onShow(); // 展示

        void onReward(boolean rewardVerify, int rewardType, Bundle info, long time, long productId);

        void onClose(boolean rewardIsArrived, long time);
    }

}
