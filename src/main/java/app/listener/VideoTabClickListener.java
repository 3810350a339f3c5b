/*
 * Moves the video fragment's pager to the tab that was tapped.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.frg.VideoFrg;

public class VideoTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoFrg frag;
    public VideoTabClickListener(VideoFrg fragment) {
        this.frag = fragment;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tab's adapter position is used directly as the page index, so tabs and pages must be
        // in the same order. Tapping the third tab shows page 2.
        frag.viewPager.setCurrentItem(position);
    }
}
