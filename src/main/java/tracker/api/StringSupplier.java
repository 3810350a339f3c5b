/*
 * Supplier of a single string value that may be null.
 */
package tracker.api;

import androidx.annotation.Nullable;

public interface StringSupplier {
    @Nullable
    String getValue();
}
