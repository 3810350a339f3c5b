/*
 * Fills LAUNCH-type crash log entries by event id, after CrashReporterBase.process runs first.
 * Event 0 attaches a header built from the context and dispatches it with the entry. Events 5, 1
 * and 2 use that header, and event 2 also records a launch id in it.
 */
package crash.reporter;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import crash.entity.LogEntry;
import crash.launch.LaunchIdProvider;
import crash.util.CrashDispatcher;

/**
 * 启动crash收集
 */
public class LaunchCrashReporter extends CrashReporterBase {

    public LaunchCrashReporter(Context ctx, CrashConfig config, CrashCallback callback) {
        // Fixes the crash type to LAUNCH for the base.
        super(CrashType.LAUNCH, ctx, config, callback);
    }

    /**
     * 按事件完成 log 填充
     *
     * @param event 事件 id
     * @param entry 原 entry
     * @return 填充后 entry
     */
    @Override
    public LogEntry process(int event, LogEntry entry) {
        entry = super.process(event, entry);
        switch (event) {
            case 0:
                Header header = Header.b(context);
                header.h();
                entry.setHeader(header);
                CrashDispatcher.dispatch(entry, header, callback);
                break;
            case 5:
                Header.f(entry.getHeader());
                break;
            case 1:
                Header headerA = entry.getHeader();
                headerA.j();
                headerA.k();
                break;
            case 2:
                Header.addRuntimeHeader(entry.getHeader().a);
                try {
                    // Any Throwable from the id lookup or the put is swallowed, so the entry is
                    // still returned with its runtime header.
                    entry.getHeader().a.put("launch_did", LaunchIdProvider.get(context));
                } catch (Throwable e) {
                }
                break;
            default:
                break;
        }
        return entry;
    }
}
