/*
 * Click handler that reaches the detail activity through the episode listener it was built with
 * and runs that activity's back-press handling.
 */
package app.handler;

import android.view.View;

public final class DramaBackClickListener implements View.OnClickListener {
    public final DramaEpisodeListener listener;

    public DramaBackClickListener(DramaEpisodeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.activity.onBackPressed();
    }
}
