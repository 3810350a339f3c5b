/*
 * Retry handler for the search screen. It hides the empty-state image, shows the refresh spinner,
 * and repeats the drama search with the current query at the activity's current pageNo, which is
 * not reset.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.VideoSearchAct;

public final class VideoSearchSubmitClick implements View.OnClickListener {
    public final VideoSearchAct activity;

    public VideoSearchSubmitClick(VideoSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.emptyImage.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(true);
        activity.presenter.searchDramas(activity.pageNo, activity.searchInput.getText().toString());
    }
}
