/*
 * Saves the state of the settings screen's sound switch to shared preferences whenever it is
 * clicked.
 */
package app.handler;

import android.view.View;

import app.account.AccountStore;
import com.brimelor.video.act.SetActivity;

import java.util.Objects;

public final class SoundSwitchListener implements View.OnClickListener {
    public final SetActivity activity;

    public SoundSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AccountStore accountStore = AccountStore.getInstance();
        // Read after the click has toggled the switch, so the new state is saved.
        boolean checked = activity.soundSwitch.isChecked();
        // Any code reading this setting must use the same key string, and apply writes in the
        // background.
        accountStore.prefs.preferences
                .edit().putBoolean("sound_swith", checked)
                .apply();
    }
}
