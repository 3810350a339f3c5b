/*
 * Shows the bundled third-party SDK list page in the in-app page viewer when clicked.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;
import com.brimelor.video.frg.MeFrg;

/**
 * 第三方sdk列表
 */
public final class MeSdkClickListener implements View.OnClickListener {
    public final MeFrg fragment;
    public MeSdkClickListener(MeFrg meFrg) {
        fragment = meFrg;
    }
    @Override
    public final void onClick(View v) {
        // Like the permission page, it is served from the assets folder under a fixed title.
        LocalUrlActivity.start(fragment.getContext(), "第三方sdk列表","file:///android_asset/sdk.html");
    }
}
