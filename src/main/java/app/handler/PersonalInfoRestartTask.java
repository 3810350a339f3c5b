/*
 * Runnable that ends the personal info flow by closing the loading dialog, starting SpaAct and
 * finishing the current activity.
 */
package app.handler;

import android.content.Intent;

import com.brimelor.video.act.PersonalInfoActivity;
import com.brimelor.video.act.SpaAct;

public final class PersonalInfoRestartTask implements Runnable {
    public final PersonalInfoActivity activity;

    public PersonalInfoRestartTask(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissLoading();
        Intent mainIntent = new Intent(activity, SpaAct.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the existing task, so back
        // cannot return to the old screens.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
