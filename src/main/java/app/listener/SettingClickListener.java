/*
 * Click handler for a MeFrg that opens SetActivity using the fragment's context.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.SetActivity;
import com.brimelor.video.frg.MeFrg;

public final class SettingClickListener implements View.OnClickListener {
    public final MeFrg fragment;

    public SettingClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getContext is null once the fragment detaches, so the click must arrive while it is
        // attached.
        Context context = fragment.getContext();
        context.startActivity(new Intent(context, SetActivity.class));
    }
}
