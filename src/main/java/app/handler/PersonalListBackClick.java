package app.handler;

import android.view.View;

import com.brimelor.video.act.PersonalListActivity;

/**
 * Click listener for the personal list screen's back control; it forwards the tap to the
 * activity's back-press handling, like the system back key.
 */
public final class PersonalListBackClick implements View.OnClickListener {
    public final PersonalListActivity activity;

    public PersonalListBackClick(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
