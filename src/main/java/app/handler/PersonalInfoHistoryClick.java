/*
 * Click listener on the personal info screen that opens the video history screen with an explicit
 * intent. The personal info activity is not finished, so it stays on the back stack beneath it.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.PersonalInfoActivity;
import com.brimelor.video.act.VideoHistoryAct;

public final class PersonalInfoHistoryClick implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoHistoryClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, VideoHistoryAct.class));
    }
}
