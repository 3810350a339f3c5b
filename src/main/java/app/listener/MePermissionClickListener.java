/*
 * Opens a bundled HTML page about app permissions in the in-app page viewer when the bound view is
 * clicked.
 */
package app.listener;

import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;
import com.brimelor.video.frg.MeFrg;

/**
 * 应用权限
 */
public final class MePermissionClickListener implements View.OnClickListener {
    public final MeFrg fragment;
    public MePermissionClickListener(MeFrg meFrg) {
        fragment = meFrg;
    }
    @Override
    public final void onClick(View v) {
        // The page is loaded from the APK assets folder, so no network is needed to show it.
        LocalUrlActivity.start(fragment.getContext(), "应用权限说明","file:///android_asset/permission.html");
    }
}
