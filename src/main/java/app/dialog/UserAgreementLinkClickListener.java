/*
 * Opens the bundled user agreement page from the app's assets in LocalUrlActivity, with the
 * agreement title. The clicked view is ignored, so this listener can be attached to any clickable
 * view.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;

/**
 * 打开用户协议
 */
public final class UserAgreementLinkClickListener implements View.OnClickListener {

    public final Activity activity;

    public UserAgreementLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        LocalUrlActivity.start(activity, "用户协议", "file:///android_asset/user.html");
    }
}
