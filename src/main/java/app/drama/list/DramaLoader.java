/*
 * Fetches pages of dramas from the drama SDK, 18 per page, and hands each result or error to one
 * DramaListener. loadDramas chooses the request from the category name, and searchDramas runs a
 * keyword search. Every SDK call sits in a try block, so a thrown exception becomes
 * onDramaError(0, "error") rather than escaping to the caller.
 */
package app.drama.list;

import android.text.TextUtils;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DramaLoader {
    public DramaListener listener;

    public DramaLoader(DramaListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the request by name. An empty name goes to the recommended feed, 最新 goes to the full
     * list with its boolean argument false, and any other name is sent as a category query.
     */
    public void loadDramas(int page, String categoryName) {
        // TextUtils.isEmpty treats null as empty, so a null name also goes to the recommended
        // feed.
        if (TextUtils.isEmpty(categoryName)) {
            loadRecommended(page);
            return;
        }

        try {
            IDJXService.IDJXDramaCallback callback = new IDJXService.IDJXDramaCallback() {
                @Override
                public void onError(int code, String msg) {
                    listener.onDramaError(code, msg);
                }

                @Override
                public void onSuccess(List<? extends DJXDrama> result, Map<String, Object> params) {
                    listener.onDramaLoaded(result, params);
                }
            };

            // Only an exact match counts. A name such as " 最新" with a leading space is sent to
            // requestDramaByCategory instead.
            if ("最新".equals(categoryName)) {
                DJXSdk.service().requestAllDrama(
                        page,
                        18,
                        false,
                        callback
                );
            } else {
                // Load by category
                DJXSdk.service().requestDramaByCategory(
                        categoryName,
                        page,
                        18,
                        callback
                );
            }
        } catch (Exception e) {
            listener.onDramaError(0, "error");
        }
    }

    public void searchDramas(int page, String keyword) {
        // An empty or null keyword never reaches the SDK. The listener gets an empty list and null
        // params at once, so onDramaLoaded must accept a null map.
        if (TextUtils.isEmpty(keyword)) {
            listener.onDramaLoaded(new ArrayList<>(), null);
            return;
        }
        try {
            DJXSdk.service().searchDrama(keyword, true, page, 18, new IDJXService.IDJXDramaCallback() {
                @Override
                public void onError(int code, String msg) {
                    listener.onDramaError(code, msg);
                }

                @Override
                public void onSuccess(List<? extends DJXDrama> result, Map<String, Object> params) {
                    listener.onDramaLoaded(result, params);
                }
            });
        } catch (Exception e) {
            listener.onDramaError(0, "error");
        }
    }
    /**
     * Also used by loadDramas for an empty category name; results and errors go to the same
     * listener as the other requests.
     */
    public void loadRecommended(int page) {
        try {
            DJXSdk.service().requestAllDramaByRecommend(
                    page,
                    18,
                    new IDJXService.IDJXDramaCallback() {
                        @Override
                        public void onError(int code, String msg) {
                            listener.onDramaError(code, msg);
                        }

                        @Override
                        public void onSuccess(List<? extends DJXDrama> result, Map<String, Object> params) {
                            listener.onDramaLoaded(result, params);
                        }
                    }
            );
        } catch (Exception e) {
            listener.onDramaError(0, "error");
        }
    }

    /**
     * Error code 0 marks an exception caught around the request call rather than an error reported
     * by the SDK.
     */
    public interface DramaListener {
        void onDramaError(int errorCode, String errorMsg);
        void onDramaLoaded(List<? extends DJXDrama> dramas, Map<String, Object> params);
    }
}
