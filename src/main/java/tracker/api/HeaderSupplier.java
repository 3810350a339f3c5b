/*
 * Supplies an optional map of string headers for a given Level, possibly null.
 */
package tracker.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface HeaderSupplier {
    @Nullable
    HashMap<String, String> getHeaders(@NonNull Level type);
}
