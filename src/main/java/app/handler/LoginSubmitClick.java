/*
 * Validates the phone login form and, if every check passes, starts binding the phone number. The
 * checks run in order: agreement box, phone format, then code characters. The first check that
 * fails shows a toast and stops the handler.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.LoginAct;
import com.lib.sheriff.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.ViewUtils;

public final class LoginSubmitClick implements View.OnClickListener {
    public final LoginAct activity;

    public LoginSubmitClick(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtils.makeShortToast("请阅读协议后进行选中");
        } else if (!ViewUtils.isPhoneNumber(activity.phoneEdit.getText().toString())) {
            ToastUtils.makeShortToast("请输入正确的手机号码");
        } else {
            String code = activity.codeEdit.getText().toString();
            // The code must be one or more letters, digits, underscores or characters in the range
            // U+0391 to U+FFE5; because of the + quantifier, an empty code fails.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9_\\u0391-\\uFFE5]+$");
            Matcher matcher = pattern.matcher(code);
            if (!matcher.matches()) {
                ToastUtils.makeShortToast("请输入正确的验证码");
            } else {
                // The loading dialog opens with an empty message before the presenter call, which
                // receives the phone and code text read fresh from the fields.
                activity.showLoading("");
                activity.phonePresenter.bindPhone(activity.phoneEdit.getText().toString(), activity.codeEdit.getText().toString());
            }
        }
    }
}
