/*
 * Opens the withdraw record screen from the task fragment when the bound view is clicked.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.WithdrawRecordActivity;
import com.brimelor.video.frg.MyTaskFrg;

public final class MyTaskWithdrawClickListener implements View.OnClickListener {
    public final MyTaskFrg frag;
    public MyTaskWithdrawClickListener(MyTaskFrg myTaskFrg){
        frag=myTaskFrg;
    }
    @Override
    public final void onClick(View v){
        // The fragment's activity is used as the launch context, so the fragment must be attached,
        // since getActivity returns null otherwise.
        Context fragmentActivity = frag.getActivity();
        fragmentActivity.startActivity(new Intent(fragmentActivity, WithdrawRecordActivity.class));
    }
}
