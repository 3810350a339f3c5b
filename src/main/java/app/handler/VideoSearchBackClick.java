/*
 * Click listener for the video search screen's back control; it forwards the tap to the activity's
 * back-press handling, like the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.VideoSearchAct;

public final class VideoSearchBackClick implements View.OnClickListener {
    public final VideoSearchAct activity;

    public VideoSearchBackClick(VideoSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
