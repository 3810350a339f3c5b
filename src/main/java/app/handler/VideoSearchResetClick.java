/*
 * Starts a fresh search from the first page. It hides the keyboard, resets pageNo to 1, shows the
 * refresh spinner, and has the presenter search dramas with the current query text.
 */
package app.handler;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brimelor.video.act.VideoSearchAct;

public final class VideoSearchResetClick implements View.OnClickListener {
    public final VideoSearchAct activity;

    public VideoSearchResetClick(VideoSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        // Resetting pageNo before the call makes the presenter load page one rather than continue
        // from a later page.
        activity.pageNo = 1;
        activity.swipeRefresh.setRefreshing(true);
        activity.presenter.searchDramas(activity.pageNo, activity.searchInput.getText().toString());
    }
}
