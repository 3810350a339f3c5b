/*
 * Opens the privacy page inside the app's LocalUrlActivity on tap, titled 隐私策略 and loading the
 * privacy URL from the cached account config.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;

import app.account.AccountStore;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LocalUrlActivity.start(this.activity, "隐私策略", AccountStore.getInstance().getConfig().getPrivacyUrl());
    }
}
