/*
 * Reacts to reward video events for an award dialog. Each grant triggers a claim on the presenter,
 * and on close the outcome held in awards[0] is reported. The one-element awards array is read
 * only in onClose, so its content at that moment decides the message.
 */
package app.dialog;

import android.app.AlertDialog;
import android.os.Bundle;

import app.account.award.AwardEvent;
import app.ad.RewardVideoManager;
import app.eventbus.EventBus;
import app.movie.presenter.AwardPresenter;

import com.brimelor.video.bean.response.BeanAward;
import com.lib.sheriff.util.ToastUtils;

// 奖励发放回调
public class RewardSendCallback implements RewardVideoManager.RewardCallback {

    /**
     * The dialog is dismissed on close only if the reward arrived.
     */
    public final AlertDialog dialog;
    public final AwardPresenter presenter;
    /**
     * Single-slot holder read at close; null there produces an error toast.
     */
    public final BeanAward[] awards;

    public RewardSendCallback(AwardPresenter presenter, BeanAward[] awards, AlertDialog dialog) {
        this.presenter = presenter;
        this.awards = awards;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onReward(boolean rewardVerify, int rewardType, Bundle extraInfo, long time, long productId) {
        // Each reward grant goes to the presenter, which claims it with the given time and product id.
        presenter.claimAward(time, productId);
    }

    @Override
    public void onClose(boolean rewardIsArrived, long time) {
        if (rewardIsArrived) {
            // While the presenter is still loading, no result is reported, but the dialog is still
            // dismissed.
            if (!presenter.loading) {
                if (awards[0] == null) {
                    ToastUtils.makeShortToast("奖励下发异常");
                } else {
                    // A successful award is posted as an AwardEvent; a failed one shows its desc
                    // text.
                    if (awards[0].isStatus()) {
                        EventBus.getInstance().post(new AwardEvent(true, awards[0]));
                    } else {
                        ToastUtils.makeShortToast(awards[0].getDesc());
                    }
                }
            }
            dialog.dismiss();
        }

    }
}
