package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.brimelor.video.bean.response.BeanTask;

/**
 * Reports the task to the callback, then closes the dialog.
 */
public final class TaskConfirmClickListener2 implements View.OnClickListener {

    public final DialogUtils.TaskRewardCallback callback;
    public final BeanTask task;
    public final AlertDialog dialog;
    
    public TaskConfirmClickListener2(DialogUtils.TaskRewardCallback callback, BeanTask task, AlertDialog dialog) {
        this.callback = callback;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before the dismiss, while the dialog is still showing.
        callback.onTaskResult(task);
        dialog.dismiss();
    }
}
