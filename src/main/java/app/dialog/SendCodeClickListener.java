/*
 * Validates the phone number, requests an SMS code through a fresh SmsCodePresenter, and starts a
 * countdown on the send button while disabling it. An invalid number only shows a toast.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.movie.presenter.SmsCodePresenter;

import com.brimelor.video.view.CountdownTextView;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.util.ToastUtils;

import app.util.ViewUtils;

/**
 * 发送验证码按钮点击事件处理器
 */
public final class SendCodeClickListener implements View.OnClickListener {
    
    public final EditText phoneEdit;
    public final CountdownTextView countdownView;
    
    public SendCodeClickListener(EditText phoneEdit, CountdownTextView countdownView) {
        this.phoneEdit = phoneEdit;
        this.countdownView = countdownView;
    }
    
    @Override
    public final void onClick(View v) {
        String phoneStr = phoneEdit.getText().toString();
        if (ViewUtils.isPhoneNumber(phoneStr)) {
            // Every valid click builds a new presenter and WorkerManager, wired to a
            // CountdownCallback for this countdown view.
            SmsCodePresenter smsCodePresenter = new SmsCodePresenter(
                new WorkerManager(), 
                new CountdownCallback(countdownView)
            );
            smsCodePresenter.sendSmsCode(phoneStr);
            // The countdown of 59000 ms starts and the button is disabled right after the request
            // is issued, without waiting for its reply.
            countdownView.startCountdown(59 * 1000);
            countdownView.setEnabled(false);
        } else {
            ToastUtils.makeShortToast("请输入正确的手机号码");
        }
    }
}
