/*
 * Opens the detail screen for a tapped category video, finding the item by its position in the
 * fragment's own adapter data.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.frg.CateVideoFrg;

public class CateVideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CateVideoFrg frag;
    public CateVideoItemClickListener(CateVideoFrg categoryVideoFrg) {
        this.frag = categoryVideoFrg;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from frag.adapter, not from the adapter argument, and the trailing 0 is
        // passed through to startDetail unchanged.
        VideoDetailAct.startDetail(frag.getActivity(), frag.adapter.getData().get(position), 0);
    }
}
