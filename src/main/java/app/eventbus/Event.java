/*
 * Base type for everything posted on EventBus. The timestamp stays zero until the event's first
 * delivery run.
 */
package app.eventbus;

import androidx.annotation.NonNull;

import java.util.Locale;

public class Event {
    /**
     * 首次投递时记录的时间戳
     */
    public long timestamp = 0L;

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "(:IN-QUEUE %d)",
                timestamp);
    }
}
