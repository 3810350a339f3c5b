/*
 * Click handler for a MeFrg that opens LocalUrlActivity with a fixed title and the bundled
 * user.html page.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;
import com.brimelor.video.frg.MeFrg;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final MeFrg fragment;

    public UserAgreementClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LocalUrlActivity.start(fragment.getContext(), "用户协议", "file:///android_asset/user.html");
    }
}
