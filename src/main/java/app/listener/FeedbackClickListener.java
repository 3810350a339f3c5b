/*
 * Click handler for a MeFrg that opens FeedBackActivity, using the fragment's host activity as the
 * context.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.FeedBackActivity;
import com.brimelor.video.frg.MeFrg;

public final class FeedbackClickListener implements View.OnClickListener {
    public final MeFrg fragment;

    public FeedbackClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getActivity is null when the fragment is not attached, so the click must arrive while it
        // is attached.
        Context context = fragment.getActivity();
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
}
