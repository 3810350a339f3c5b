/*
 * Switches the task fragment out of withdraw mode and then reloads its withdraw list.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.frg.MyTaskFrg;

public final class MyTaskHideClickListener implements View.OnClickListener {
    public final MyTaskFrg frag;
    public MyTaskHideClickListener(MyTaskFrg myTaskFrg) {
        frag = myTaskFrg;
    }
    @Override
    public final void onClick(View v) {
        // The flag is changed before requestWithdrawList runs, so anything that call reads from
        // withdrawMode sees false.
        frag.withdrawMode = false;
        frag.requestWithdrawList();
    }
}
