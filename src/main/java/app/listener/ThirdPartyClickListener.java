/*
 * Click handler for a MeFrg that opens LocalUrlActivity with a fixed title and the bundled
 * third.html page.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;
import com.brimelor.video.frg.MeFrg;

public final class ThirdPartyClickListener implements View.OnClickListener {
    public final MeFrg fragment;

    public ThirdPartyClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LocalUrlActivity.start(fragment.getContext(), "第三方数据合作清单", "file:///android_asset/third.html");
    }
}
