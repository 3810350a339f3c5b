/*
 * Opens the movie's comments page through MvDetailAct.openUrl when a view is clicked.
 */
package movie.detail.listeners;

import android.view.View;

import com.base.lib_movie.act.MvDetailAct;

public final class MvDetailCommentsListener implements View.OnClickListener {

    public final MvDetailAct activity;

    public MvDetailCommentsListener(MvDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // detail is read on every click, so it must be set before the first click.
        activity.openUrl(String.format("https://movie.douban.com/subject/%s/comments", activity.detail.getDb_id()));
    }

}
