/*
 * Click listener on the personal info screen that opens the feedback record list via
 * FeedRecordActivity's static start helper, using the personal info activity as context.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.FeedRecordActivity;
import com.brimelor.video.act.PersonalInfoActivity;

public final class PersonalInfoFeedRecordClick implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoFeedRecordClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedRecordActivity.start(activity);
    }
}
