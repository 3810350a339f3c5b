/*
 * Opens the video search screen from the video fragment when the search area is clicked.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.VideoSearchAct;
import com.brimelor.video.frg.VideoFrg;

/**
 * 搜索布局被点击监听器
 */
public final class VideoSearchClickListener implements View.OnClickListener {

    public final VideoFrg frag;

    public VideoSearchClickListener(VideoFrg fragment) {
        this.frag = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment's activity is used for both starting and building the Intent, and
        // getActivity returns null when the fragment is not attached.
        Activity frgActivity = frag.getActivity();
        frgActivity.startActivity(new Intent(frgActivity, VideoSearchAct.class));
    }
}
