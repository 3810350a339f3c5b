/*
 * OkHttp interceptor that, when built with encrypt set to true, passes each request through
 * ApiFactory.encryptRequest before sending it; when encrypt is false, requests go on unchanged.
 */
package app.network.api;

import com.lib.sheriff.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EncryptInterceptor implements Interceptor {
    public final boolean encrypt;

    public EncryptInterceptor(boolean encrypt) {
        this.encrypt = encrypt;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // The flag is fixed at construction, so plain and encrypted clients need separate
            // interceptor instances.
            if (encrypt) {
                request = ApiFactory.encryptRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("intercept: 加密失败");
            // The call fails instead of sending the plain request.
            throw new IOException("加密失败", e);
        }
        return chain.proceed(request);
    }
}
