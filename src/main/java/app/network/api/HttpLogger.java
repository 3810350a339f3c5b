/*
 * Sends each OkHttp logging-interceptor line to LogUtil at info level with a fixed prefix,
 * swallowing any exception so that logging cannot break a call.
 */
package app.network.api;

import com.lib.sheriff.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        try {
            LogUtil.i("OkHttpMessage:数据：" + message);
        } catch (Exception ignored) {

        }
    }
}
