/*
 * Scroll listener that builds an APP_ACTIVATE drama log and uploads it through the drama SDK's
 * home log call on every scroll callback. The constructor ignores the CateVideoFrg it receives.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.brimelor.video.frg.CateVideoFrg;

public class CateVideoScrollListener extends RecyclerView.OnScrollListener {

    public CateVideoScrollListener(CateVideoFrg videoFrg) {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass, so an upload
        // can happen without any user scrolling.
        super.onScrolled(recyclerView, dx, dy);
        DJXDramaLog dramaLog = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.APP_ACTIVATE);
        DJXSdk.service().uploadDramaHomeLog(dramaLog);
    }
}
