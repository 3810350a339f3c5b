/*
 * Forwards one crash entry and its header to a callback. A null callback makes the call do
 * nothing, and a null header is passed on as it is.
 */
package crash.util;

import com.apm.insight.entity.Header;

import crash.entity.LogEntry;
import crash.reporter.CrashCallback;

public class CrashDispatcher {
    /**
     * Hands the entry and its header to the callback, if there is one.
     */
    public static void dispatch(LogEntry entry, Header header, CrashCallback callback) {
        if (callback != null) {
            callback.onCrash(entry, header);
        }
    }
}
