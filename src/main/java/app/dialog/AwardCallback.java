/*
 * Receives the result of the award request made from the award dialog and writes it into the
 * one-slot array shared with that dialog's click listener. A successful award is posted on the
 * event bus as an AwardEvent, a refused one is shown as a toast with its description, and the
 * dialog is then closed. The remaining request lifecycle callbacks do nothing.
 */
package app.dialog;

import android.app.AlertDialog;

import com.brimelor.video.bean.response.BeanAward;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.ToastUtils;

import app.ad.RewardVideoManager;
import app.account.award.AwardEvent;
import app.eventbus.EventBus;
import app.network.view.AwardView;

public class AwardCallback implements AwardView {
    public final BeanAward[] awards;
    public final AlertDialog dialog;

    public AwardCallback(BeanAward[] awards, AlertDialog dialog) {
        this.awards = awards;
        this.dialog = dialog;
    }

    @Override
    public void showAward(BeanAward award) {
        awards[0] = award;
        // While the reward video manager is not idle, the award is only stored and the dialog
        // stays open.
        if (RewardVideoManager.getInstance().idle) {
            if (awards[0].isStatus()) {
                // 获取成功
                EventBus.getInstance().post(new AwardEvent(true, awards[0]));
            } else {
                ToastUtils.makeShortToast(awards[0].getDesc());
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onAwardFailed(int unknownHost) {
        awards[0] = null;
    }

    @Override
    public void onSuccess(ResData resData, NetEvent e) {

    }

    @Override
    public void onRequestError(NetEvent e, Throwable throwable) {
    }

    @Override
    public boolean onInterceptEvent(NetEvent e) {
        return false;
    }

    @Override
    public void onEndEvevt(NetEvent e) {
    }
}
