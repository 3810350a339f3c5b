/*
 * Click listener for the personal info screen's back control; it forwards the tap to the
 * activity's back-press handling, like the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.PersonalInfoActivity;

public final class PersonalInfoBackClick implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoBackClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
