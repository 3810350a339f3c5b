/*
 * TaskRewardCallback that shows the rewarded ad for the fragment's activity with a
 * MyTaskDialogListener that has no dialog, so a successful close skips dismissal. The task
 * argument is not used.
 */
package app.listener;

import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.frg.MyTaskFrg;

import app.ad.RewardVideoManager;
import app.dialog.DialogUtils;

public class MyTaskRewardListener implements DialogUtils.TaskRewardCallback {
    public final MyTaskFrg frag;

    public MyTaskRewardListener(MyTaskFrg frag) {
        this.frag = frag;
    }

    @Override
    public void onTaskResult(BeanTask task) {
        RewardVideoManager.getInstance().showAd(frag.getActivity(), new MyTaskDialogListener(frag, null));
    }
}
