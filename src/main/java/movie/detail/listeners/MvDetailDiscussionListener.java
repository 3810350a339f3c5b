/*
 * Opens the movie's discussion page through MvDetailAct.openUrl when a view is clicked.
 */
package movie.detail.listeners;

import android.view.View;

import com.base.lib_movie.act.MvDetailAct;

public final class MvDetailDiscussionListener implements View.OnClickListener {

    public final MvDetailAct activity;

    @Override
    public final void onClick(View v) {
        // The db id comes from activity.detail at click time, so detail must already be loaded.
        activity.openUrl(String.format("https://movie.douban.com/subject/%s/discussion/", activity.detail.getDb_id()));
    }

    public MvDetailDiscussionListener(MvDetailAct activity) {
        this.activity = activity;
    }
}
