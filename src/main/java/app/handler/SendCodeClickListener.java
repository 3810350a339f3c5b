/*
 * Sends an SMS code for the typed phone number once the agreement is checked and the number passes
 * the phone check, then starts a countdown on the send button.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.LoginAct;
import com.lib.sheriff.util.ToastUtils;
import app.util.ViewUtils;

public final class SendCodeClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public SendCodeClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginAct loginAct = this.activity;
        // The agreement is checked before the number, so an unchecked box always gives the
        // agreement toast.
        if (loginAct.agreeCheckBox.isChecked()) {
            if (ViewUtils.isPhoneNumber(loginAct.phoneEdit.getText().toString())) {
                loginAct.codePresenter.sendSmsCode(loginAct.phoneEdit.getText().toString());
                // 59000 ms runs the countdown for 59 seconds, and the button stays disabled
                // meanwhile.
                loginAct.codeCountdown.startCountdown(59000L);
                loginAct.codeCountdown.setEnabled(false);
            } else {
                ToastUtils.makeShortToast("请输入正确的手机号码");
            }
        } else {
            ToastUtils.makeShortToast("请阅读协议后进行选中");
        }
    }
}
