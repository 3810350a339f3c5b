/*
 * Fills JAVA-type crash log entries in stages chosen by an event id, after
 * CrashReporterBase.process runs first. Event 0 tags the entry, attaches a header built from the
 * context and passes both to CrashDispatcher. Events 5, 1 and 2 then work on that attached header,
 * and other ids change nothing here.
 */
package crash.reporter;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import crash.entity.LogEntry;
import crash.util.CrashDispatcher;

/**
 * java 崩溃收集
 */
public class JavaCrashReporter extends CrashReporterBase {

    /**
     * 构建对象
     *
     * @param ctx      context
     * @param config   初始化配置
     * @param callback 回调
     */
    public JavaCrashReporter(Context ctx, CrashConfig config, CrashCallback callback) {
        // Fixes the crash type to JAVA for the base.
        super(CrashType.JAVA, ctx, config, callback);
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
            // The tags go on before dispatch, so the dispatched entry already carries them.
            case 0:
                entry.put("app_count", 1);
                entry.put("magic_tag", "ss_app_log");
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
                break;
            default:
                break;
        }
        return entry;
    }
}
