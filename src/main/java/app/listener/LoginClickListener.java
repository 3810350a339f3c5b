/*
 * Click handler for a MeFrg that delegates to LoginAct.launchProfileOrLogin with the fragment's
 * host activity.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.act.LoginAct;
import com.brimelor.video.frg.MeFrg;

public final class LoginClickListener implements View.OnClickListener {
    public final MeFrg fragment;

    public LoginClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginAct.launchProfileOrLogin(fragment.getActivity());
    }
}
