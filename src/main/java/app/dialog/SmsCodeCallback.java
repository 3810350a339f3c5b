/*
 * Receives the bind-phone result of the request that PhoneVerifyClickListener sends, and chooses
 * the dialog that follows. Both result callbacks first hide the loading dialog that listener
 * opened. After a bind, the account is reloaded and a RewardEventBase is posted once it arrives,
 * while the next dialog opens without waiting for it. For a number already rewarded, that is the
 * award dialog plus a task reload; otherwise it is the cancelable withdraw dialog for the task.
 */
package app.dialog;

import android.app.Activity;

import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanTask;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.ToastUtils;

import app.movie.presenter.AccountPresenter;
import app.movie.presenter.AccountTaskPresenter;
import app.network.view.AccountView;
import app.network.view.ProfileView;
import app.account.award.RewardEventBase;
import app.eventbus.EventBus;

public class SmsCodeCallback implements ProfileView {
    public final Activity activity;
    public final AccountTaskPresenter presenter;
    public final BeanTask task;
    public final DialogUtils.TaskRewardCallback callback;

    public SmsCodeCallback(Activity activity, AccountTaskPresenter presenter, BeanTask task, DialogUtils.TaskRewardCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void showPhone(String phone) {
        // Shows the message passed back as a toast; no follow-up dialog opens on this path.
        ToastUtils.makeShortToast(phone);
        DialogUtils.dismissLoadingSilently();
    }

    /**
     * 绑定手机号结果回调
     *
     * @param duplicate 是否已经领取过
     */
    @Override
    public void setSubmitEnabled(boolean duplicate) {
        DialogUtils.dismissLoadingSilently();
        // 刷新账户
        try {
            new AccountPresenter(new WorkerManager(), new AccountView() {
                @Override
                public void showAccountInfo(BeanAccountInfo accountInfo) {
                    EventBus.getInstance().post(new RewardEventBase());
                }

                @Override
                public void onAccountRefresh() {
                }

                @Override
                public void onEndEvevt(NetEvent e) {
                }

                @Override
                public boolean onInterceptEvent(NetEvent e) {
                    return false;
                }

                @Override
                public void onRequestError(NetEvent e, Throwable throwable) {
                }

                @Override
                public void onSuccess(ResData resData, NetEvent e) {
                }
            }).loadAccountInfo();
        } catch (Exception e) {

        }
        if (duplicate) {
            // Content 30 ties this award dialog to the account_info30 preference, so it appears at
            // most once per day even if numbers are bound again.
            DialogUtils.showAwardDialog(activity, 30, "该号码已获得过奖励，是否要继续观看视频，获取更多奖励");
            presenter.loadTasks();
        } else {
            DialogUtils.showWithdrawDialogWithTask(activity, true, task, callback);
        }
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
