/*
 * Click listener on the personal info screen that opens the withdraw record screen with an
 * explicit intent. The personal info activity is left underneath on the back stack.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.PersonalInfoActivity;
import com.brimelor.video.act.WithdrawRecordActivity;

public final class PersonalInfoWithdrawClick implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoWithdrawClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, WithdrawRecordActivity.class));
    }
}
