/*
 * Handles a tap on a task row by storing the tapped BeanTask on the fragment and then routing it
 * by type. Extra-award tasks with source 60 switch the fragment to withdraw mode, and other
 * extra-award tasks open a withdraw dialog. A source-21 task without a bound phone opens a
 * phone-binding dialog, and every other task starts the reward-ad flow at once. The ad flow is a
 * TaskRewardCallback that the dialogs' button listeners receive; it requests an ad for the task
 * and, once rewarded, sends a ReqAward built from the fragment's current task.
 */
package app.listener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.R;
import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.frg.MyTaskFrg;
import com.brimelor.video.view.CountdownTextView;
import com.lib.sheriff.util.ToastUtils;

import app.account.award.AwardEvent;
import app.ad.RewardVideoManager;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogUtils;
import app.dialog.PhoneInputWatcher;
import app.dialog.PhoneVerifyClickListener;
import app.dialog.SendCodeClickListener;
import app.dialog.SendEnableWatcher;
import app.dialog.TaskConfirmClickListener;
import app.movie.presenter.AccountTaskPresenter;
import app.movie.presenter.AwardPresenter;
import app.eventbus.EventBus;
import app.util.ViewUtils;

public class MyTaskItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyTaskFrg frag;

    public MyTaskItemClickListener(MyTaskFrg frag) {
        this.frag = frag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The reward callback reads frag.task again when the ad grants its reward, so the award
        // names whichever task was stored last, not necessarily this row.
        frag.task = frag.taskAdapter.getData().get(position);
        // Rows marked no-action ignore taps.
        if (frag.task.isNoAction()) {
            return;
        }
        DialogUtils.TaskRewardCallback callback = new DialogUtils.TaskRewardCallback() {
            @Override
            public void onTaskResult(BeanTask task) {
                RewardVideoManager manager = RewardVideoManager.getInstance();
                FragmentActivity activity = frag.getActivity();
                // extraAward comes from the task passed in and picks the ad request's source
                // below, while onReward rereads frag.task for the award request.
                boolean extraAward = task.isExtraAward();
                RewardVideoManager.RewardCallback rewardCallback = new RewardVideoManager.RewardCallback() {
                    @Override
                    public void onReward(boolean verify, int rewardAmount, Bundle extraData,
                                         long timestamp, long productId) {
                        AwardPresenter presenter = frag.redPacketPresenter;
                        BeanTask current = frag.task;
                        ReqAward award = new ReqAward();
                        award.setTaskId(current.getId());
                        award.setProductId(productId);
                        // num is one past the task's success count, so a task completed twice
                        // claims num 3.
                        award.setNum(current.getSuccessNum() + 1);
                        // Extra-award tasks claim with source 23 instead of the task's own source,
                        // matching the ad request built below.
                        if (current.isExtraAward()) {
                            award.setFrom(23);
                        } else {
                            award.setFrom(current.getFrom());
                        }
                        award.setTime(timestamp);
                        presenter.requestAward(award);
                    }
                    @Override
                    public void onClose(boolean success, long timestamp) {
                        // Acts only after a successful close with no award request in flight. It
                        // then reloads tasks and posts an AwardEvent if the stored award's status
                        // is true, and otherwise toasts its description.
                        if (success && !frag.redPacketPresenter.loading) {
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
                    }
                    @Override
                    public void onShow() {
                    }
                };
                // Without ad data the reward flow ends as not rewarded
                if (manager.advert == null) {
                    rewardCallback.onClose(false, System.currentTimeMillis());
                } else {
                    ReqAdExtraVo extraVo = new ReqAdExtraVo();
                    extraVo.setProductId(manager.advert.getProductId());
                    extraVo.setAdvertId(manager.advert.getAdvertId());
                    // The ad request gets source 23 for extra-award tasks and the task's own
                    // source otherwise, plus the task id, in line with the ReqAward that onReward
                    // sends.
                    if (extraAward) {
                        extraVo.setFrom(23);
                    } else {
                        extraVo.setFrom(task.getFrom());
                    }
                    extraVo.setTaskId(task.getId());
                    manager.loadAd(activity, extraVo, rewardCallback);
                }
            }
        };
        // Source 60 among extra-award tasks skips both the dialog and the ad: the fragment enters
        // withdraw mode and requests its withdraw list.
        if (frag.task.isExtraAward()) {
            if (frag.task.getFrom() == 60) {
                frag.withdrawMode = true;
                frag.requestWithdrawList();
                return;
            }
            FragmentActivity activity = frag.getActivity();
            BeanTask task = frag.task;
            // Inflated without a parent; the AlertDialog attaches the view through setView.
            View v = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw, null, false);
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.style_dialog)
                    .setView(v).setCancelable(true).show();
            // The window exists only after show().
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Window w = dialog.getWindow();
            w.setGravity(Gravity.CENTER);
            w.setWindowAnimations(R.style.dialog_animation_scale);
            // A dim amount of 0.9 darkens the content behind the dialog to 90 percent of full
            // dimming.
            w.setDimAmount(0.9f);
            ViewUtils.setOnClick(v.findViewById(R.id.close), new DialogDismissClickListener(dialog));
            // In this branch the ad flow is not started directly. The callback goes to the confirm
            // button's listener together with the task and the dialog.
            ViewUtils.setOnClick(v.findViewById(R.id.go_withdraw), new TaskConfirmClickListener(callback, task, dialog));
        } else if (frag.task.getFrom() == 21 && !frag.task.isPhoneBind()) {
            FragmentActivity activity = frag.getActivity();
            BeanTask task = frag.task;
            AccountTaskPresenter presenter = frag.signInPresenter;
            View v = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_phone, null, false);
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.style_dialog)
                    .setView(v)
                    .setCancelable(true)
                    .show();
            CountdownTextView countdownText = v.findViewById(R.id.countdown);
            EditText editPhone = v.findViewById(R.id.edit_phone);
            EditText editVerify = v.findViewById(R.id.edit_verify);
            Button btnSendCode = v.findViewById(R.id.btn_send);
            // The watchers are crossed. Phone-field changes go to PhoneInputWatcher with the
            // countdown, code field and send button, and code-field changes go to
            // SendEnableWatcher with the phone field and send button.
            PhoneInputWatcher phoneInputWatcher = new PhoneInputWatcher(countdownText, editVerify, btnSendCode);
            SendEnableWatcher sendEnableWatcher = new SendEnableWatcher(editPhone, btnSendCode);
            editPhone.addTextChangedListener(phoneInputWatcher);
            editVerify.addTextChangedListener(sendEnableWatcher);

            ViewUtils.setOnClick(v.findViewById(R.id.close), new DialogDismissClickListener(dialog));
            // The countdown view gets the SendCodeClickListener. btnSendCode gets the verify
            // listener, which also receives the presenter, the task and the ad-flow callback.
            ViewUtils.setOnClick(countdownText, new SendCodeClickListener(editPhone, countdownText));
            ViewUtils.setOnClick(btnSendCode, new PhoneVerifyClickListener(editPhone, editVerify, dialog, activity, presenter, task, callback));
        } else {
            // Every other task starts the ad flow immediately with the tapped task.
            callback.onTaskResult(frag.task);
        }
    }
}
