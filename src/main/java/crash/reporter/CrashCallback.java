/*
 * Single-method listener that crash code calls once an entry and its header are ready.
 */
package crash.reporter;

import com.apm.insight.entity.Header;

import crash.entity.LogEntry;

/**
 * Receives each crash entry together with the header built for it (null for ENSURE entries).
 */
public interface CrashCallback {
    void onCrash(LogEntry entry, Header header);
}
