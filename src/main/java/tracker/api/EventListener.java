/*
 * Callback interface receiving a non-null event name and an optional JSON object.
 */
package tracker.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {
    void onEventV3(@NonNull String event, @Nullable JSONObject jsonObject);
}
