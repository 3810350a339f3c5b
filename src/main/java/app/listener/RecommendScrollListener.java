/*
 * Uploads a drama home log of type APP_ACTIVATE to the SDK service every time the recommend list
 * scrolls.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.brimelor.video.frg.RecommendVideoFrg;

public class RecommendScrollListener extends RecyclerView.OnScrollListener {
    public RecommendScrollListener(RecommendVideoFrg recommendVideoFrg) {}

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // onScrolled fires for every scroll step, and also with zero deltas after layout changes,
        // so a single swipe can upload many logs.
        DJXDramaLog log = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.APP_ACTIVATE);
        DJXSdk.service().uploadDramaHomeLog(log);
    }
}
