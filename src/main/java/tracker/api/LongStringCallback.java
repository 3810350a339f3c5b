/*
 * Callback that receives a long timestamp value paired with a non-null message string.
 */
package tracker.api;

import androidx.annotation.NonNull;

public interface LongStringCallback {
    void onCallback(long timestamp, @NonNull String msg);
}
