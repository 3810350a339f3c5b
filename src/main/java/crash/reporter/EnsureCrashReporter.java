package crash.reporter;

import android.content.Context;

import com.apm.insight.CrashType;
import crash.entity.LogEntry;
import crash.util.CrashDispatcher;

/**
 * ensure 日志处理
 */
public class EnsureCrashReporter extends CrashReporterBase {

    /**
     * 构建对象
     *
     * @param ctx      context
     * @param config   初始化配置
     * @param callback 回调
     */
    public EnsureCrashReporter(Context ctx, CrashConfig config, CrashCallback callback) {
        // Registers this reporter under CrashType.ENSURE; the base class keeps context, config and
        // callback.
        super(CrashType.ENSURE, ctx, config, callback);
    }

    /**
     * 交给 dispatch 处理后返回传入的log
     *
     * @param entry log
     * @return 传入的log
     */
    @Override
    public LogEntry prepare(LogEntry entry) {
        // No header is built for ENSURE entries, so dispatch receives null; the same entry object
        // is returned unchanged.
        CrashDispatcher.dispatch(entry, null, callback);
        return entry;
    }

    /**
     * 是否允许上传
     *
     * @return false
     */
    @Override
    public boolean allowsUpload() {
        // ENSURE logs never upload, retry or take custom headers; all three flags return false.
        return false;
    }

    /**
     * 是否允许重试
     *
     * @return false
     */
    @Override
    public boolean allowsRetry() {
        return false;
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
}
