/*
 * Starts QQ login from the login screen once the agreement box is checked; otherwise it shows a
 * toast asking the user to check it.
 */
package app.handler;

import android.view.View;

import app.dialog.QqLoginHelper;
import com.brimelor.video.act.LoginAct;
import com.lib.sheriff.util.ToastUtils;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public LoginButtonClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginAct loginAct = this.activity;
        if (loginAct.agreeCheckBox.isChecked()) {
            // The helper singleton gets a fresh success callback and the current activity before
            // login starts, replacing any earlier ones.
            QqLoginHelper.getInstance().loginCallback = new LoginSuccessCallback(loginAct);
            QqLoginHelper helper = QqLoginHelper.getInstance();
            helper.activity = loginAct;
            // An invalid session is logged out first, then login runs with the all scope.
            if (!helper.tencent.isSessionValid()) helper.tencent.logout(loginAct);
            helper.tencent.login(loginAct, "all", helper.qqListener, true);
        } else {
            ToastUtils.makeShortToast("请阅读协议后进行选中");
        }
    }
}
