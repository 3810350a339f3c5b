/*
 * Confirm handler for clearing watch history: it shows a loading state and asks the drama SDK to
 * clear history. Afterwards it hides the loading state and reloads page 1 through the activity's
 * history loader.
 */
package app.handler;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.brimelor.video.act.VideoHistoryAct;

import app.dialog.DialogUtils;
import app.drama.list.DramaHistoryLoader;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HistoryClearCallback implements DialogUtils.ConfirmCallback {
    public final VideoHistoryAct activity;

    public HistoryClearCallback(VideoHistoryAct act) {
        activity = act;
    }

    @Override
    public void onConfirm() {
        activity.showLoading("");
        DramaHistoryLoader historyPresenter = activity.historyPresenter;
        // Reload the first page whether clearing succeeded or not
        IDJXService.IDJXDramaCallback callback = new IDJXService.IDJXDramaCallback() {
            @Override
            public void onError(int code, String message) {
                HistoryClearCallback.this.activity.dismissLoading();
                VideoHistoryAct history = HistoryClearCallback.this.activity;
                // The page resets to 1 so later paging continues from the fresh first page.
                history.page = 1;
                history.historyPresenter.loadHistory(1);
            }

            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                HistoryClearCallback.this.activity.dismissLoading();
                VideoHistoryAct history = HistoryClearCallback.this.activity;
                history.page = 1;
                history.historyPresenter.loadHistory(1);
            }
        };
        // historyPresenter must not be null here; the callbacks read it again from the activity
        // when they run.
        Objects.requireNonNull(historyPresenter);
        // An exception thrown by the SDK call is sent to onError, so the loading state is still
        // dismissed and the list reloaded.
        try {
            DJXSdk.service().clearDramaHistory(callback);
        } catch (Exception e) {
            callback.onError(0, "");
        }
    }
}
