/*
 * Base class that subclasses override per crash type. prepare and process may return an edited or
 * replaced entry, and the three allows methods gate upload, retry and custom headers. getPriority
 * gives a rank, 0 by default, and onAfterSend is an empty hook.
 */
package crash.reporter;

import android.content.Context;

import com.apm.insight.CrashType;

import crash.entity.LogEntry;

/**
 * Common part of the crash reporters: the crash type they serve and their context, config and
 * callback. By default an entry passes unchanged and may be uploaded, retried and given a header.
 */
public abstract class CrashReporterBase {
    public final CrashType type;
    public final Context context;
    public final CrashConfig config;
    public final CrashCallback callback;

    public CrashReporterBase(CrashType type, Context context, CrashConfig config, CrashCallback callback) {
        this.type = type;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    public LogEntry prepare(LogEntry entry) {
        return entry;
    }

    /**
     * event is ignored here, and the same entry object comes back unchanged, with no copy made.
     */
    public LogEntry process(int event, LogEntry entry) {
        return entry;
    }

    public boolean allowsUpload() {
        return true;
    }

    public boolean allowsRetry() {
        return true;
    }

    public boolean allowsCustomHeader() {
        return true;
    }

    public int getPriority() {
        return 0;
    }

    public void onAfterSend(LogEntry entry) {
    }
}
