/*
 * Runs the rewarded-video flow for a task chosen in the dialog. It shows a rewarded ad on the main
 * activity. On reward, the award presenter is asked to claim the award for the given time and
 * product. On close, the result stored in the activity's pendingAward is reported, either as an
 * AwardEvent on the event bus or as a toast.
 */
package app.handler;

import android.os.Bundle;

import com.brimelor.video.act.MainAct;
import com.brimelor.video.bean.response.BeanTask;
import com.lib.sheriff.util.ToastUtils;

import app.eventbus.EventBus;
import app.account.award.AwardEvent;
import app.ad.RewardVideoManager;
import app.dialog.DialogUtils;

public class MainActTaskCallback implements DialogUtils.TaskRewardCallback {
    public final MainAct activity;

    public MainActTaskCallback(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(BeanTask item) {
        RewardVideoManager.getInstance().showAd(activity, new RewardVideoManager.RewardCallback() {
            @Override
            public void onReward(boolean isVerify, int rewardType, Bundle bundle, long time, long productId) {
                activity.awardPresenter.claimAward(time, productId);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose(boolean isComplete, long time) {
                // Nothing is reported if the video was not completed or the claim request is still
                // loading. A missing pendingAward gives an error toast, a true status posts the
                // event, and a false status shows the award's description.
                if (isComplete) {
                    if (!activity.awardPresenter.loading) {
                        if (activity.pendingAward == null) {
                            ToastUtils.makeShortToast("奖励下发异常");
                        } else {
                            if (activity.pendingAward.isStatus()) {
                                AwardEvent event = new AwardEvent(false, activity.pendingAward);
                                EventBus.getInstance().post(event);
                            } else {
                                ToastUtils.makeShortToast(activity.pendingAward.getDesc());
                            }
                        }
                    }
                }
            }

        });
    }
}
