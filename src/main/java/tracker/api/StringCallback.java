/*
 * Single-method callback that receives one non-null message string.
 */
package tracker.api;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onMessage(@NonNull String msg);
}
