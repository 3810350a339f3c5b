/*
 * Creates Retrofit service proxies whose OkHttp clients log traffic, add a PACKAGE header and a
 * SIGN header built from device and app details, and in one variant replace the JSON request body
 * with an encoded form. netapi, netapiUnencrypted and netapiFile differ only in the flags they
 * pass to okClient or okClientFile. A request first passes the application interceptors in the
 * order added (RetryInterceptor, logging, then body encoding). TokenHeaderInterceptor runs
 * afterwards as a network interceptor, so its headers are set last, just before the connection.
 * Only the file variant keeps the body's own Content-Type.
 */
package com.base.lib_movie.dataapi

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import ads.config.LinkConfig
import ads.base.app.AppContext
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
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

object  MovieApiProvide {
    private const val TAG = "MovieApiProvide"

    // 请求体加密
    @JvmStatic
    fun <T> netapi(clazz: Class<T>, baseUrl: String): T {
        // The same setup serves both variants; only encryptBody decides whether the JSON request body
        // is encrypted before sending.
        return retrofit(baseUrl, true)!!.create(clazz)
    }

    // 请求体不加密
    @JvmStatic
    fun <T> netapiUnencrypted(clazz: Class<T>, baseUrl: String): T {
        // Same chain as netapi except that encryptBodyInterceptor gets false, so bodies are sent
        // as written; SIGN is still added.
        return retrofit(baseUrl, false)!!.create(clazz)
    }

    /**
     * okClientFile's token interceptor leaves Content-Type as the body sets it and never encodes
     * the body, so a multipart body keeps the boundary in its Content-Type.
     */
    @JvmStatic
    fun <T> netapiFile(clazz: Class<T>?, baseUrl: String): T {
        return retrofitFile(baseUrl)!!.create(clazz)
    }

    /**
     * As a network interceptor this runs after OkHttp has set headers from the body, so a
     * Content-Type set here replaces the one derived from the body.
     */
    class TokenHeaderInterceptor : Interceptor {
        /**
         * Read on every intercept call; it stays false for okClient, which is what makes
         * Content-Type forced to JSON there.
         */
        private var isFile = false

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            LogUtil.i(
                "：     "
                        + System.getProperty("http.agent") + "\n" + Settings.System.getString(
                    AppContext.instance.applicationContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) + "\n" + getVersionName(AppContext.instance.applicationContext) + "\n" + AppContext.instance.applicationContext.packageName
            )
            // Stays empty if building or encoding the JSON throws; the request then still goes
            // out, with an empty SIGN header, instead of failing.
            var sign = ""
            try {
                // Rebuilt for every request from the http.agent property, ANDROID_ID, version
                // name, package name and LinkConfig.link(), then passed through AesDesUtil.encode.
                val jsonObject = JSONObject()
                jsonObject.put("user-agent", System.getProperty("http.agent"))
                jsonObject.put(
                    "DEVICE",
                    Settings.System.getString(
                        AppContext.instance.applicationContext.contentResolver, Settings.Secure.ANDROID_ID
                    )
                )
                jsonObject.put("VERSION", getVersionName(AppContext.instance.applicationContext))
                jsonObject.put("PACKAGE", AppContext.instance.applicationContext.packageName)
                jsonObject.put("LINK", LinkConfig.link())
                sign = jsonObject.toString()
                LogUtil.d("intercept: $sign")
                sign = AesDesUtil.encode(sign)
                LogUtil.d("intercept加密: " + sign)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val builder: Request.Builder = request.newBuilder()
                .header("SIGN", sign)
                .header("PACKAGE", AppContext.instance.applicationContext.packageName)
            // Forcing JSON on a multipart upload would drop the boundary parameter the server
            // needs to split the parts.
            if (!isFile) {
                builder.header("Content-Type", "application/json;charset=utf-8")
            }
            val newRequest = builder
                .build()
            return chain.proceed(newRequest)
        }

        fun setIsFile(isFile: Boolean) {
            this.isFile = isFile
        }
    }

    /**
     * Each call builds a new client with its own connection pool. The logging interceptor is added
     * before the encoding one, so logged request bodies show the plain JSON. Logged headers lack
     * SIGN, which the network interceptor adds later.
     */
    @JvmStatic
    fun okClient(encryptBody: Boolean): OkHttpClient {
        val tokenHeaderInterceptor = TokenHeaderInterceptor()
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(tokenHeaderInterceptor)
            .addInterceptor(RetryInterceptor(3))
            .addInterceptor(logInterceptor())
            .addInterceptor(encryptBodyInterceptor(encryptBody))
            .connectTimeout(ApiConstant.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(ApiConstant.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(ApiConstant.writeTimeout, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun okClientFile(): OkHttpClient {
        val tokenHeaderInterceptor = TokenHeaderInterceptor()
        tokenHeaderInterceptor.setIsFile(true)
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(tokenHeaderInterceptor)
            .addInterceptor(RetryInterceptor(3))
            .addInterceptor(logInterceptor())
            .addInterceptor(encryptBodyInterceptor(false))
            .connectTimeout(ApiConstant.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(ApiConstant.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(ApiConstant.writeTimeout, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Each call goes through okClient, so services created by separate netapi calls share no
     * connections.
     */
    private fun retrofit(baseUrl: String, encryptBody: Boolean): Retrofit? {
        val builder: Retrofit.Builder = Retrofit.Builder()
        builder.client(okClient(encryptBody))
        builder.baseUrl(ApiConstant.backend(baseUrl))
        // Retrofit asks converter factories in the order added: the scalars factory takes String and
        // primitive bodies, Des3ConverterFactory everything else.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(Des3ConverterFactory.create())
        return builder.build()
    }

    private fun retrofitFile(baseUrl: String): Retrofit? {
        val builder: Retrofit.Builder = Retrofit.Builder()
        builder.client(okClientFile())
        builder.baseUrl(ApiConstant.backend(baseUrl))
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(Des3ConverterFactory.create())
        return builder.build()
    }

    /**
     * BODY level writes headers and full bodies of every request and response passing this point
     * to LogUtil.i.
     */
    private fun logInterceptor(): HttpLoggingInterceptor {
        //日志显示级别
        val level =HttpLoggingInterceptor.Level.BODY
        //新建log拦截器
        val loggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    LogUtil.i("OkHttpMessage:数据： 1703566260843    $message")
                }
            })
        loggingInterceptor.level = level
        return loggingInterceptor
    }

    /**
     * Any exception from encrypt is logged and the untouched request is sent instead, so a failed
     * encoding never blocks the call.
     */
    private fun encryptBodyInterceptor(encryptBody: Boolean): Interceptor {
        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest: Request = chain.request()
                var request: Request
                try {
                    request = originalRequest
                    if (encryptBody) {
                        request = encrypt(originalRequest)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.e("intercept: 加密失败")
                    request = originalRequest
                }
                val response: Response = chain.proceed(request)
                return response
            }
        }
    }

    /**
     * The body is read in the charset its content type declares, or in UTF-8 when it declares
     * none.
     */
    private fun encrypt(srcRequest: Request): Request {
        val srcBody: RequestBody? = srcRequest.body
        if (srcBody == null) {
            return srcRequest
        }

        val buffer = Buffer()
        srcBody.writeTo(buffer)

        var charset: Charset = Charset.forName("UTF-8")
        val contentType: MediaType? = srcBody.contentType()
        charset = contentType?.charset(charset) ?: charset

        // An empty body becomes "{}" and is then encoded. A body such as "[1,2]" or "a=1&b=2"
        // doesn't start with "{", so its text goes out unchanged but is relabelled as JSON.
        var originCode: String? = buffer.readString(charset)
        if (TextUtils.isEmpty(originCode)) originCode = "{}"
        LogUtil.d("encrypt: " + originCode)
        if (originCode!!.startsWith("{")) {
            originCode = AesDesUtil.encode(originCode)
        }
        LogUtil.d("encrypt: " + originCode)
        // Requests without a body returned earlier unchanged. Any other request is rebuilt with
        // post(), so it leaves as a JSON POST whatever its method was.
        val bodyType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val dstBody = RequestBody.create(bodyType, originCode)
        return srcRequest.newBuilder().post(dstBody).build()
    }

    /**
     * Returns "0" if the own package cannot be looked up.
     */
    private fun getVersionName(mContext: Context): String? {
        // PackageInfo.versionName can itself be null. JSONObject.put with a null value removes the
        // key, so VERSION is then left out of SIGN.
        var versionName: String?
        val pm: PackageManager = mContext.packageManager
        //getPackageName()是你当前类的包名，代表是获取哪个包的版本信息
        val packageName = mContext.packageName
        val flags = 0
        try {
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, flags)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = "0"
        }
        return versionName
    }
}
