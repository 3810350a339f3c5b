package app.handler;

import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;
import com.brimelor.video.act.LoginAct;

import java.util.Objects;

/**
 * Opens the user agreement page bundled in the app assets inside LocalUrlActivity.
 */
public final class UserAgreementClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public UserAgreementClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginAct activity = this.activity;
        Objects.requireNonNull(activity);
        LocalUrlActivity.start(activity, "用户协议", "file:///android_asset/user.html");
    }
}
