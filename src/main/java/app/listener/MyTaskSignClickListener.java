/*
 * Opens the task fragment's reward dialog when the bound view is clicked.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.bean.response.BeanSingDay;
import com.brimelor.video.frg.MyTaskFrg;

public final class MyTaskSignClickListener implements View.OnClickListener {
    public final MyTaskFrg frag;
    public final BeanSingDay signDay;
    public MyTaskSignClickListener(MyTaskFrg myTaskFrg, BeanSingDay signDay){
        this.frag=myTaskFrg;
        this.signDay=signDay;
    }
    @Override
    public final void onClick(View v){
        // Unlike the sign-day listener, this calls showRewardDialog directly and does not check
        // whether today is already signed.
        frag.showRewardDialog();
    }
}
