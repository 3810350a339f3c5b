/*
 * Hides loading on the settings screen, then restarts the app at the splash screen in a fresh
 * task.
 */
package app.handler;

import android.content.Intent;

import com.brimelor.video.act.SetActivity;
import com.brimelor.video.act.SpaAct;

public final class ToSpaRunnable implements Runnable {
    public final SetActivity activity;

    public ToSpaRunnable(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SetActivity activity = this.activity;
        activity.dismissLoading();
        Intent intent = new Intent(activity, SpaAct.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to
        // the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
