/*
 * On tap, opens the privacy URL from the cached account config in whatever external app handles
 * ACTION_VIEW for it.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.brimelor.video.bean.response.BeanConfig;

import app.account.AccountStore;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        BeanConfig config = AccountStore.getInstance().getConfig();
        String url = config.getPrivacyUrl();
        // A null or empty URL makes the tap do nothing. When no app can handle the link, the
        // ActivityNotFoundException is swallowed, so that tap is silently ignored too.
        if (!TextUtils.isEmpty(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ex) {
            }

        }

    }
}
