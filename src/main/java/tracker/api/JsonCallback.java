/*
 * Deprecated callback that receives a single non-null JSON object result.
 */
package tracker.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface JsonCallback {
    void onResult(@NonNull JSONObject jsonObject);
}
