/*
 * RewardCallback that claims an award through the fragment's presenter when the ad grants its
 * reward. On a successful close it reports the award stored on the fragment and dismisses the
 * optional dialog. The close handling matches MyTaskAwardListener, but the claim goes through
 * claimAward with the timestamp and product id instead of a ReqAward built here.
 */
package app.listener;

import android.app.AlertDialog;
import android.os.Bundle;

import com.brimelor.video.frg.MyTaskFrg;
import com.lib.sheriff.util.ToastUtils;

import app.ad.RewardVideoManager;
import app.account.award.AwardEvent;
import app.eventbus.EventBus;

public class MyTaskDialogListener implements RewardVideoManager.RewardCallback {
    public final MyTaskFrg frag;
    public final AlertDialog dialog;

    public MyTaskDialogListener(MyTaskFrg frag, AlertDialog dialog) {
        this.frag = frag;
        this.dialog = dialog;
    }

    @Override
    public void onReward(boolean verify, int rewardAmount, Bundle extraData,
                         long timestamp, long productId) {
        frag.redPacketPresenter.claimAward(timestamp, productId);
    }

    @Override
    public void onClose(boolean success, long timestamp) {
        if (success) {
            if (!frag.redPacketPresenter.loading) {
                if (frag.award == null) {
                    ToastUtils.makeShortToast("奖励下发异常");
                } else {
                    if (frag.award.isStatus()) {
                        frag.signInPresenter.loadTasks();
                        EventBus.getInstance().post(new AwardEvent(false, frag.award, frag.moneyText, frag.rewardIcon));
                    } else {
                        ToastUtils.makeShortToast(frag.award.getDesc());
                    }
                }
            }
            // Dismissal depends on success, not on loading, so the dialog closes after a
            // successful ad even while the award request is pending. A null dialog is allowed, as
            // MyTaskRewardListener passes one.
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public void onShow() {
    }
}
