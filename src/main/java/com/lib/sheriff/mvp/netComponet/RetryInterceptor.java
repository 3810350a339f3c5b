/*
 * OkHttp interceptor that sends the same request again whenever the chain fails with an
 * IOException.
 */
package com.lib.sheriff.mvp.netComponet;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends the request again, up to maxRetries more times, while it fails with an IOException. */
public class RetryInterceptor implements Interceptor {
    private final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // i counts failures, so with maxRetries 2 the request goes out at most three times (i = 0,
        // 1 and 2). A canceled call rethrows at once, and exceptions other than IOException are
        // never retried.
        for (int i = 0; ; i++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (i >= maxRetries || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }
}
