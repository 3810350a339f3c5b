/*
 * Fills NATIVE-type crash log entries by event id, after CrashReporterBase.process runs first, and
 * fixes policy flags for them. Event 0 attaches a header built from the context and dispatches it
 * with the entry, and events 1 and 2 work on that header. Unlike the Java reporter it adds no
 * tags, and it has no event 5 case.
 */
package crash.reporter;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import crash.entity.LogEntry;
import crash.util.CrashDispatcher;

/**
 * native上报处理
 */
public class NativeCrashReporter extends CrashReporterBase {

    /**
     * 构建对象
     *
     * @param ctx      context
     * @param config   初始化配置
     * @param callback 回调
     */
    public NativeCrashReporter(Context ctx, CrashConfig config, CrashCallback callback) {
        super(CrashType.NATIVE, ctx, config, callback);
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

    /**
     * 是否允许在传输时添加头信息
     *
     * @return false
     */
    @Override
    public boolean allowsCustomHeader() {
        return false;
    }

    /**
     * Reports a fixed priority value of 6.
     */
    @Override
    public int getPriority() {
        return 6;
    }

    /**
     * Upload is turned off for native entries, as it is for ensure entries.
     */
    @Override
    public boolean allowsUpload() {
        return false;
    }

    /**
     * Left empty, so sending a native entry triggers no follow-up here.
     */
    @Override
    public void onAfterSend(LogEntry entry) {

    }
}
