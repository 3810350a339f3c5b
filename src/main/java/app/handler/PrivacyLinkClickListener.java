/*
 * Opens the privacy URL from the stored account config in a viewing app when the link is tapped.
 */
package app.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.account.AccountStore;
import com.brimelor.video.act.LoginAct;

import java.util.Objects;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public PrivacyLinkClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Objects.requireNonNull(context);
        String privacyUrl = AccountStore.getInstance().getConfig().getPrivacyUrl();
        // A null or empty URL makes the tap do nothing.
        if (!TextUtils.isEmpty(privacyUrl)) {
            try {
                // If no app can handle the URL, the exception is caught and the tap is ignored.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
