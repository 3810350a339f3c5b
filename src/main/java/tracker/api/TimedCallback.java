/*
 * Callback that reports a long progress value, optional JSON data, and a finish signal.
 */
package tracker.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TimedCallback {
    void onProgress(long progress);

    void onData(@Nullable JSONObject jsonObject);

    void onFinish();
}
