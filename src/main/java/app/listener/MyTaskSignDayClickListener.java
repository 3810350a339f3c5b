/*
 * Handles a tap on the sign-in area. If today is already signed it offers the withdraw dialog.
 * Otherwise it looks for today's unsigned entry and opens the reward dialog only when it finds
 * one.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.bean.response.BeanAccountTask;
import com.brimelor.video.bean.response.BeanSingDay;
import com.brimelor.video.frg.MyTaskFrg;

import app.dialog.DialogUtils;

public final class MyTaskSignDayClickListener implements View.OnClickListener {
    public final MyTaskFrg frag;
    public final BeanAccountTask accountTask;
    public MyTaskSignDayClickListener(MyTaskFrg myTaskFrg, BeanAccountTask accountTask){
        this.frag=myTaskFrg;
        this.accountTask=accountTask;
    }
    @Override
    public final void onClick(View v){
        BeanAccountTask accountTask = this.accountTask;
        MyTaskFrg mf=this.frag;
        if (accountTask.isTodaySign()) {
            // For a signed day, the withdraw dialog reports back through a MyTaskRewardListener
            // bound to the same fragment.
            DialogUtils.showWithdrawDialog(mf.getActivity(),new MyTaskRewardListener(mf));
        } else {
            // look for today's day that is not signed yet
            BeanSingDay todaySign = null;
            // A null or empty list does nothing. The loop keeps scanning after a match, so the
            // last entry that is today and unsigned wins. For example, [signed day, today
            // unsigned] leaves todaySign set and the dialog opens.
            if (accountTask.getSignDayList() != null && accountTask.getSignDayList().size() > 0) {
                for (BeanSingDay singDay : accountTask.getSignDayList()) {
                    if (singDay.isToday() && !singDay.isSign()) {
                        todaySign = singDay;
                    }
                }
                if (todaySign != null) {
                    mf.showRewardDialog();
                }
            }
        }
    }
}
