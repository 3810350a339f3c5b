/*
 * Click handler that runs the login activity's back-press handling, so the view acts like the
 * system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.LoginAct;

public final class LoginBackClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public LoginBackClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
