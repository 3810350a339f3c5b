/*
 * Opens the movie's reviews page through MvDetailAct.openUrl when a view is clicked.
 */
package movie.detail.listeners;

import android.view.View;

import com.base.lib_movie.act.MvDetailAct;

public final class MvDetailReviewsListener implements View.OnClickListener {

    public final MvDetailAct activity;

    @Override
    public final void onClick(View v) {
        // The db id is read from activity.detail on each click, so detail must be set first.
        activity.openUrl(String.format("https://movie.douban.com/subject/%s/reviews", activity.detail.getDb_id()));
    }

    public MvDetailReviewsListener(MvDetailAct activity) {
        this.activity = activity;
    }
}
