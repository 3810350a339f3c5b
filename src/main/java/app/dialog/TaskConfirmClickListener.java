/*
 * Passes the task this dialog was shown for to the reward callback, then dismisses the dialog. The
 * task is fixed at construction, so one listener serves one task.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.brimelor.video.bean.response.BeanTask;

/**
 * 任务确认：回调任务后关闭弹窗
 */
public final class TaskConfirmClickListener implements View.OnClickListener {

    public final DialogUtils.TaskRewardCallback callback;
    public final BeanTask task;
    public final AlertDialog dialog;

    public TaskConfirmClickListener(DialogUtils.TaskRewardCallback callback, BeanTask task, AlertDialog dialog) {
        this.callback = callback;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        callback.onTaskResult(task);
        dialog.dismiss();
    }
}
