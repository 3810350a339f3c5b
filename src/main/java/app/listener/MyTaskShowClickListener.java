/*
 * Turns on withdraw mode in the task fragment and then reloads its withdraw list.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.frg.MyTaskFrg;

public final class MyTaskShowClickListener implements View.OnClickListener{
    public final MyTaskFrg frag;
    public MyTaskShowClickListener(MyTaskFrg frag){this.frag=frag;};
    @Override
    public final void onClick(View v){
        // Set first, so that requestWithdrawList runs with withdrawMode already true.
        frag.withdrawMode = true;
        frag.requestWithdrawList();
    }
}
