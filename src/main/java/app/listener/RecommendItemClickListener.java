/*
 * Item click handler for a RecommendVideoFrg list that opens VideoDetailAct for the tapped item,
 * passing 0 as the third argument.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.frg.RecommendVideoFrg;

public class RecommendItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RecommendVideoFrg frag;

    public RecommendItemClickListener(RecommendVideoFrg frag) {
        this.frag = frag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the fragment's videoAdapter data, so the click must come from that same
        // adapter for the item to match.
        VideoDetailAct.startDetail(frag.getActivity(), frag.videoAdapter.getData().get(position), 0);
    }
}
