/*
 * Opens the detail screen for one drama when its card is tapped, using the activity of the
 * fragment that the adapter's tab listener holds.
 */
package app.feedback.ui;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.adapter.VideoHeadAdapter;

import app.listener.VideoHeadTabListener;

/**
 * 短剧卡片点击回调，打开短剧详情
 */
public class DramaCardClickListener implements DJXWidgetDramaCardParams.ICardClickListener {
    public final VideoHeadAdapter adapter;
    public final DJXDrama drama;

    public DramaCardClickListener(VideoHeadAdapter adapter, DJXDrama drama) {
        this.adapter = adapter;
        this.drama = drama;
    }

    @Override
    public void onClick() {
        // The adapter's listener must be a VideoHeadTabListener; any other type makes this cast
        // throw ClassCastException.
        final VideoHeadTabListener tabListener = (VideoHeadTabListener) this.adapter.listener;
        VideoDetailAct.startDetail(tabListener.frag.getActivity(), this.drama, 1);
    }
}
