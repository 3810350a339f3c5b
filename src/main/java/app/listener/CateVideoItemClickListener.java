package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.frg.CateVideoFrg;

public class CateVideoItemClickListener implements BaseQuickAdapter.b_2 {
    public final CateVideoFrg frag;
    public CateVideoItemClickListener(CateVideoFrg categoryVideoFrg) {
        this.frag = categoryVideoFrg;
    }
    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked position indexes the adapter data directly, so it must be within range.
        VideoDetailAct.startDetail(frag.getActivity(), frag.adapter.q.get(i), 0);
    }
}
