/*
 * On a click, passes the main activity to LoginAct.launchProfileOrLogin; a null activity stops
 * first at requireNonNull with a NullPointerException.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.LoginAct;
import com.brimelor.video.act.MainAct;

import java.util.Objects;

public final class LoginClick implements View.OnClickListener{
    public final MainAct activity;


    public LoginClick(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainAct activity = this.activity;
        Objects.requireNonNull(activity);
        LoginAct.launchProfileOrLogin(activity);
    }
}
