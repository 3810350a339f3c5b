/*
 * Runs a rewarded-ad flow and then claims the award through the fragment's AwardPresenter.
 * onTaskResult builds a RewardCallback: onReward sends a ReqAward with source 22, and onClose
 * reads the award the fragment has stored to report the outcome. The task argument is not read;
 * everything comes from the fragment and RewardVideoManager's current advert.
 */
package app.listener;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.frg.MyTaskFrg;
import com.lib.sheriff.util.ToastUtils;

import app.account.award.AwardEvent;
import app.ad.RewardVideoManager;
import app.dialog.DialogUtils;
import app.movie.presenter.AwardPresenter;
import app.eventbus.EventBus;

public class MyTaskAwardListener implements DialogUtils.TaskRewardCallback {

    public final MyTaskFrg frag;

    public MyTaskAwardListener(MyTaskFrg frag) {
        this.frag = frag;
    }

    @Override
    public void onTaskResult(BeanTask task) {
        RewardVideoManager manager = RewardVideoManager.getInstance();
        FragmentActivity activity = frag.getActivity();
        RewardVideoManager.RewardCallback rewardCallback = new RewardVideoManager.RewardCallback() {
            @Override
            public void onReward(boolean verify, int rewardAmount,
                                 Bundle extraData, long timestamp, long productId) {
                // Only the timestamp and product id from the ad are forwarded; verify,
                // rewardAmount and extraData are not used.
                AwardPresenter presenter = frag.redPacketPresenter;
                ReqAward award = new ReqAward();
                award.setFrom(22);
                award.setTime(timestamp);
                award.setProductId(productId);
                presenter.requestAward(award);
            }

            @Override
            public void onClose(boolean success, long timestamp) {
                // Acts only when the ad closed successfully and no award request is still in
                // flight; while loading is true, this close does nothing.
                if (success && !frag.redPacketPresenter.loading) {
                    // A null award means no award response is stored on the fragment.
                    if (frag.award == null) {
                        ToastUtils.makeShortToast("奖励下发异常");
                    } else {
                        // isStatus true counts as success. Tasks are reloaded, and an AwardEvent
                        // with granted set to false carries the award and the fragment's money
                        // text and icon views. On false, the award's own description is toasted.
                        if (frag.award.isStatus()) {
                            frag.signInPresenter.loadTasks();
                            EventBus.getInstance().post(new AwardEvent(false, frag.award, frag.moneyText, frag.rewardIcon));
                        } else {
                            ToastUtils.makeShortToast(frag.award.getDesc());
                        }
                    }
                }
            }

            @Override
            public void onShow() {
            }
        };
        // Without ad data the reward flow ends as not rewarded
        if (manager.advert == null) {
            rewardCallback.onClose(false, System.currentTimeMillis());
        } else {
            // The ad request carries the advert's product and advert ids and source 22, the same
            // source the ReqAward in onReward uses.
            ReqAdExtraVo extraVo = new ReqAdExtraVo();
            extraVo.setProductId(manager.advert.getProductId());
            extraVo.setAdvertId(manager.advert.getAdvertId());
            extraVo.setFrom(22);
            manager.loadAd(activity, extraVo, rewardCallback);
        }
    }

}
