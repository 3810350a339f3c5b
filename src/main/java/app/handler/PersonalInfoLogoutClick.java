/*
 * Click listener for logout on the personal info screen. It shows a confirm dialog and leaves the
 * action taken to a PersonalInfoLogoutCallback built from the same activity.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.PersonalInfoActivity;

import app.dialog.DialogUtils;

public final class PersonalInfoLogoutClick implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoLogoutClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.showConfirmDialog(activity, "", "", "", new PersonalInfoLogoutCallback(activity));
    }
}
