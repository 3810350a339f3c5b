/*
 * Runnable that closes the loading dialog and shows a long toast confirming the submission and
 * saying delivery takes one to seven working days.
 */
package app.handler;

import com.brimelor.video.act.PersonalListActivity;
import com.lib.sheriff.util.ToastUtils;

public final class PersonalListSubmitTask implements Runnable {
    public final PersonalListActivity activity;

    public PersonalListSubmitTask(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissLoading();
        ToastUtils.makeLongToast("提交成功，将在1～7个工作日内发送");
    }
}
