/*
 * Validates the phone number and verification code typed into the bind-phone dialog. When both
 * pass, it closes that dialog, shows the loading dialog and sends the bind request. The result
 * goes to SmsCodeCallback, which gets the task presenter, task and reward callback this listener
 * was built with. A bad phone number or code only shows a toast and leaves the dialog open for
 * another try.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.brimelor.video.bean.response.BeanTask;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.movie.presenter.AccountTaskPresenter;
import app.movie.presenter.BindPhonePresenter;
import app.util.ViewUtils;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    public final EditText phoneInput;
    public final EditText codeInput;
    public final AlertDialog dialog;
    public final Activity activity;
    public final AccountTaskPresenter presenter;
    public final BeanTask task;
    public final DialogUtils.TaskRewardCallback callback;

    public PhoneVerifyClickListener(EditText phoneInput, EditText codeInput, AlertDialog dialog, Activity activity, AccountTaskPresenter presenter, BeanTask task, DialogUtils.TaskRewardCallback callback) {
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.dialog = dialog;
        this.activity = activity;
        this.presenter = presenter;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        EditText phone = this.phoneInput;
        EditText code = this.codeInput;
        AlertDialog dialog = this.dialog;
        Activity activity = this.activity;
        final AccountTaskPresenter presenter = this.presenter;
        final BeanTask task = this.task;
        final DialogUtils.TaskRewardCallback callback = this.callback;
        // The phone is checked first, so a bad number is reported even when the code is also
        // wrong.
        if (ViewUtils.isPhoneNumber(phone.getText().toString())) {
            String verify = code.getText().toString();
            // The code must be one or more ASCII letters, digits, underscores or characters from
            // U+0391 to U+FFE5; an empty code fails because of the plus.
            Matcher matcher = Pattern.compile("^[a-zA-Z0-9_\\u0391-\\uFFE5]+$").matcher(verify);
            if (matcher.matches()) {
                dialog.dismiss();
                // The non-transparent spinner with empty text keeps its default tip;
                // SmsCodeCallback hides it when a result arrives.
                DialogUtils.showLoading(activity, "", false);
                new BindPhonePresenter(new WorkerManager(), new SmsCodeCallback(activity, presenter, task, callback))
                        .bindPhone(phone.getText().toString(), code.getText().toString());
            } else {
                ToastUtils.makeShortToast("请输入正确的验证码");
            }
        } else {
            ToastUtils.makeShortToast("请输入正确的手机号码");
        }
    }
}
