/*
 * Listener with three outcome hooks, success, error and cancel, each receiving an optional JSON
 * object.
 */
package tracker.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsonStageListener {
    void onSuccess(@Nullable JSONObject jsonObject);

    void onError(@Nullable JSONObject jsonObject);

    void onCancel(@Nullable JSONObject jsonObject);
}
