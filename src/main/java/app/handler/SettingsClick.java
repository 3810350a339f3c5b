/*
 * Opens SetActivity from the personal info screen on a click. The personal info activity serves as
 * the Context that builds and starts the explicit Intent, and a null activity fails first at
 * requireNonNull.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.PersonalInfoActivity;
import com.brimelor.video.act.SetActivity;

import java.util.Objects;

public final class SettingsClick implements View.OnClickListener {

    public final PersonalInfoActivity activity;

    public SettingsClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Objects.requireNonNull(context);
        context.startActivity(new Intent(context, SetActivity.class));
    }
}
