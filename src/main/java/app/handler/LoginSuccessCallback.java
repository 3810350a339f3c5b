/*
 * Login callback bound to the login activity, set on the QQ helper by the login button before
 * login starts.
 */
package app.handler;

import app.dialog.QqLoginHelper;
import com.brimelor.video.act.LoginAct;

public final class LoginSuccessCallback implements QqLoginHelper.LoginCallback {
    public final LoginAct activity;

    public LoginSuccessCallback(LoginAct activity) {
        this.activity = activity;
    }
}
