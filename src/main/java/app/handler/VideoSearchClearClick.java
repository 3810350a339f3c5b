/*
 * Clears the search box's text and hides the soft keyboard using the search input's window token.
 * It does not start a search or touch the result list.
 */
package app.handler;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brimelor.video.act.VideoSearchAct;

public final class VideoSearchClearClick implements View.OnClickListener {
    public final VideoSearchAct activity;

    public VideoSearchClearClick(VideoSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchInput.setText("");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
    }
}
