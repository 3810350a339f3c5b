/*
 * Opens the personal list screen from the me fragment when the bound view is tapped.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.PersonalListActivity;
import com.brimelor.video.frg.MeFrg;

/**
 * 个人清单
 */
public final class MePersonalListClickListener implements View.OnClickListener {
    public final MeFrg fragment;
    public MePersonalListClickListener(MeFrg meFrg) {
        fragment = meFrg;
    }
    @Override
    public final void onClick(View v) {
        // The fragment's activity is both the starting context and the Intent's context, so the
        // fragment must be attached, since getActivity returns null otherwise.
        Context fragmentActivity = fragment.getActivity();
        fragmentActivity.startActivity(new Intent(fragmentActivity, PersonalListActivity.class));
    }
}
