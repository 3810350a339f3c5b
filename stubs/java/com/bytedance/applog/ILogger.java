// Stand-in for the ByteDance AppLog analytics SDK's ILogger (not served here).
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
