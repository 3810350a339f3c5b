/*
 * Click listener that closes the about-us screen by handing each tap to the activity's own
 * back-press handling.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.AboutUsActivity;

public final class AboutUsBackClick implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsBackClick(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
