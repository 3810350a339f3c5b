package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.frg.RecommendVideoFrg;

public class RecommendItemClickListener implements BaseQuickAdapter.b_2 {
    public final RecommendVideoFrg frag;

    public RecommendItemClickListener(RecommendVideoFrg frag) {
        this.frag = frag;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // Opens VideoDetailAct for the item at the tapped position, with 0 as the third argument.
        VideoDetailAct.startDetail(frag.getActivity(), frag.videoAdapter.q.get(position), 0);
    }
}
