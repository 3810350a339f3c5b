/*
 * Requests one page of drama history from the SDK, ten items per page, and forwards the result or
 * the error to a HistoryListener.
 */
package app.drama.list;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

public class DramaHistoryLoader {
    public HistoryListener listener;
    public DramaHistoryLoader(HistoryListener listener) {
        this.listener = listener;
    }

    /**
     * An exception thrown while making the request is reported as code 0 with the message "error".
     * Synchronous failures therefore reach the listener through the same onHistoryError as errors
     * the SDK reports.
     */
    public void loadHistory(int page) {
        try {
            DJXSdk.service().getDramaHistory(page, 10, new IDJXService.IDJXDramaCallback() {
                @Override
                public void onError(int code, String msg) {
                    listener.onHistoryError(code, msg);
                }

                @Override
                public void onSuccess(List<? extends DJXDrama> result, Map<String, Object> params) {
                    listener.onHistoryLoaded(result, params);
                }
            });
        } catch (Exception e) {
            listener.onHistoryError(0, "error");
        }
    }

    public interface HistoryListener {
        void onHistoryLoaded(List<? extends DJXDrama> dramas, Map<String, Object> params);
        void onHistoryError(int errorCode, String errorMsg);
    }
}
