/*
 * An AppLog ILogger whose log discards every message and throwable.
 */
package ads

import com.bytedance.applog.ILogger

object NoOpLogger : ILogger {
    override fun log(msg: String, th: Throwable?) {
        // Suppress debug/error logs
    }
}
