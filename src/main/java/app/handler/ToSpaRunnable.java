package app.handler;

import android.content.Intent;

import com.brimelor.video.act.SetActivity;
import com.brimelor.video.act.SpaAct;

/**
 * Dismisses loading, then relaunches SpaAct as the only activity in a new task, clearing the back
 * stack.
 */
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
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        activity.startActivity(intent);
        activity.finish();
    }
}
