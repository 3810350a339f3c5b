/*
 * Opens the movie's photo list, with a fixed type query parameter, through MvDetailAct.openUrl on
 * click.
 */
package movie.detail.listeners;

import android.view.View;

import com.base.lib_movie.act.MvDetailAct;

public final class MvDetailPhotosListener implements View.OnClickListener {

    public final MvDetailAct activity;

    public MvDetailPhotosListener(MvDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // detail must be set before the first click, since it is read here each time.
        activity.openUrl(String.format("https://movie.douban.com/subject/%s/photos?type=R", activity.detail.getDb_id()));
    }

}
