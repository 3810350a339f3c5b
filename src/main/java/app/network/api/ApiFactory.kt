/*
 * Builds Retrofit clients for the backend and the interceptors that shape each request.
 * buildRetrofit wires a new OkHttpClient with retry, body logging, EncryptInterceptor and
 * SignInterceptor, takes its timeouts from ApiConstant, and resolves the base URL through
 * ApiConstant.backend. SignInterceptor attaches an encoded device and app descriptor as the SIGN
 * header, and encryptRequest rewrites a request body into an encoded JSON POST.
 */
package app.network.api

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import ads.base.app.AppContext
import ads.config.LinkConfig
import app.dialog.AppInfo
import com.lib.sheriff.constant.ApiConstant
import com.lib.sheriff.converter.Des3ConverterFactory
import com.lib.sheriff.mvp.netComponet.RetryInterceptor
import com.lib.sheriff.util.AesDesUtil
import com.lib.sheriff.util.LogUtil
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

object ApiFactory {

    /**
     * Reads the whole body into a buffer and decodes it with the body's charset, or UTF-8 when
     * there is no content type. A request with no body is returned unchanged, and an empty body
     * becomes "{}" before encoding.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun encryptRequest(request: Request): Request {
        //拦截
        var request = request
        val oldRequestBody = request.body
        if (oldRequestBody != null) {
            var oldParamsJson = ""
            val buffer = Buffer()
            oldRequestBody.writeTo(buffer)
            val charset = Charset.forName("UTF-8")
            var contentType: MediaType? = oldRequestBody.contentType()
            oldParamsJson = buffer.readString(if (contentType == null) charset else contentType.charset(charset)!!)
            if (TextUtils.isEmpty(oldParamsJson)) {
                oldParamsJson = "{}"
            }
            LogUtil.d("encrypt: $oldParamsJson")

            // Only text that starts with "{" is encoded; a form body such as "a=1" is passed
            // through unchanged but relabelled as JSON.
            if (oldParamsJson.startsWith("{")) {
                oldParamsJson = AesDesUtil.encode(oldParamsJson)
            }


            LogUtil.d("encrypt: $oldParamsJson")
            contentType = "application/json; charset=utf-8".toMediaTypeOrNull()

            // The original method is dropped, because the rebuilt request is always a POST.
            val newRequestBody = RequestBody.create(contentType, oldParamsJson)

            //  通过上面代码实现了使用先前验证的将明文参数转为密文参数，并重新赋值给Request


            request = request.newBuilder()
                    .post(newRequestBody)
                    .build()
        }
        return request
    }


    /**
     * 创建网络请求api 需要传入 baseUrl、自定义的接口实例
     */
    @JvmStatic
    fun <T> create(api: Class<T>, baseUrl: String): T {
        // Always passes true as encryptFlag and builds a new client on every call.
        return buildRetrofit(baseUrl, true).create(api)
    }


    /**
     * 构造Retrofit 需要传入 baseUrl、加解密标识
     *
     * @return retrofit
     */
    fun buildRetrofit(baseUrl: String, encryptFlag: Boolean): Retrofit {
        val builder = Retrofit.Builder()
        val okHttpBuilder = OkHttpClient.Builder()

        //处理统一的参数问题,可以尝试添加公共头
        val signInterceptor = SignInterceptor()
        // As a network interceptor, SignInterceptor runs after every application interceptor and
        // again for each network attempt, redirects included.
        okHttpBuilder.retryOnConnectionFailure(true)
                .addNetworkInterceptor(signInterceptor)

        val transactionInterceptor = RetryInterceptor(3)
        okHttpBuilder.addInterceptor(transactionInterceptor)
        // Logging sits before EncryptInterceptor, so the BODY log shows each request as it was
        // before EncryptInterceptor handled it.
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        okHttpBuilder.addInterceptor(loggingInterceptor)

        okHttpBuilder.addInterceptor(EncryptInterceptor(encryptFlag))

        val client = okHttpBuilder
                .connectTimeout(ApiConstant.connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(ApiConstant.readTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(ApiConstant.writeTimeout.toLong(), TimeUnit.SECONDS)
                .build()


        // Scalars is tried first, so String and primitive types never reach the Des3 converter.
        builder.client(client).baseUrl(ApiConstant.backend(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(Des3ConverterFactory.create())

        return builder.build()
    }


    class SignInterceptor : Interceptor {

        /**
         * When true, the request keeps its own Content-Type; UploadPresenter sets this for
         * multipart uploads.
         */
        var skipConType = false
        /**
         * 携带公共请求头
         */
        @RequiresApi(Build.VERSION_CODES.O)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            // Logs the values that are encoded into SIGN below.
            LogUtil.i(StringBuilder("：     ")
                    .append(System.getProperty("http.agent"))
                    .append("\n")
                    .append(Settings.System.getString(AppContext.instance.applicationContext.contentResolver, Settings.Secure.ANDROID_ID))
                    .append("\n")
                    .append(AppInfo.versionName(AppContext.instance.applicationContext))
                    .append("\n")
                    .append(AppContext.instance.applicationContext.packageName)
                    .toString())
            //公共参数
            var publicParam = ""
            // The descriptor holds user-agent, DEVICE from the ANDROID_ID setting, VERSION,
            // PACKAGE and LINK, encoded with AesDesUtil.encode. Any exception is printed, and the
            // request still goes ahead.
            try {
                val jsIB = JSONObject()
                jsIB.put("user-agent", System.getProperty("http.agent"))
                jsIB.put("DEVICE", Settings.System.getString(AppContext.instance.applicationContext.contentResolver, Settings.Secure.ANDROID_ID))
                jsIB.put("VERSION", AppInfo.versionName(AppContext.instance.applicationContext))
                jsIB.put("PACKAGE", AppContext.instance.applicationContext.packageName)
                jsIB.put("LINK", LinkConfig.link())
                publicParam = jsIB.toString()
                LogUtil.d("intercept: $publicParam")
                publicParam = AesDesUtil.encode(publicParam)
                LogUtil.d("intercept加密: $publicParam")
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // header replaces any existing value of the same name. Running as a network
            // interceptor, it also overrides the Content-Type OkHttp derived from the body.
            val requestBuilder = request.newBuilder()
                    .header("SIGN", publicParam)
                    .header("PACKAGE", AppContext.instance.applicationContext.packageName)
            if (!skipConType) {
                requestBuilder.header("Content-Type", "application/json;charset=utf-8")
            }
            val headRequest = requestBuilder.build()
            return chain.proceed(headRequest)
        }
    }
}
