/*
 * Sends the user from the task fragment into the profile or login flow, whichever
 * launchProfileOrLogin chooses.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.act.LoginAct;
import com.brimelor.video.frg.MyTaskFrg;

public final class MyTaskLoginClickListener implements View.OnClickListener{
     public final MyTaskFrg frag;
    public MyTaskLoginClickListener(MyTaskFrg frag){
         this.frag=frag;
     }
    @Override
    public final void onClick(View view){
        // The fragment must be attached for getActivity to give a usable activity here.
        LoginAct.launchProfileOrLogin(frag.getActivity());
    };
}
