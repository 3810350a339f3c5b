/*
 * Uploads a file as a multipart request and shows the page content when the response succeeds.
 * uploadFile builds its own OkHttp client and Retrofit instance, matching ApiFactory.buildRetrofit
 * except that EncryptInterceptor gets false and SignInterceptor keeps the request's own
 * Content-Type. The call is then handed to the NetModel, and results come back through success or
 * onRequestError.
 */
package app.movie.presenter

import app.network.api.ApiFactory
import app.network.api.ApiService
import app.network.api.EncryptInterceptor
import app.network.api.HttpLogger
import app.network.view.PageView
import com.lib.sheriff.constant.ApiConstant
import com.lib.sheriff.converter.Des3ConverterFactory
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager
import com.lib.sheriff.mvp.netComponet.NetEvent
import com.lib.sheriff.mvp.netComponet.NetLeader
import com.lib.sheriff.mvp.netComponet.NetModel
import com.lib.sheriff.mvp.netComponet.NetPresenter
import com.lib.sheriff.mvp.netComponet.ResData
import com.lib.sheriff.mvp.netComponet.ResMsg
import com.lib.sheriff.mvp.netComponet.RetryInterceptor
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

class UploadPresenter(manager: WorkerManager, view: PageView) :NetPresenter<NetLeader>(manager, view) {
    var view = view

    val model = NetModel<ResMsg>(workerManager, this)

    fun uploadFile(file: File) {

        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file);
        val body = MultipartBody.Part.createFormData("upload", file.name, requestBody)
        val signInterceptor = ApiFactory.SignInterceptor().apply {
            // Otherwise SignInterceptor would overwrite the multipart Content-Type, boundary
            // included, with a JSON type, and the parts could no longer be separated.
            skipConType = true
        }
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
                .addNetworkInterceptor(signInterceptor)

        // Application interceptors run in the order added (retry, logging, EncryptInterceptor),
        // and the network SignInterceptor runs after them.
        val transactionInterceptor = RetryInterceptor(3)
        builder.addInterceptor(transactionInterceptor)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(EncryptInterceptor(false))

        val clientNetBuilder = Retrofit.Builder()
        val okHttpclient = builder.connectTimeout(ApiConstant.connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(ApiConstant.readTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(ApiConstant.writeTimeout.toLong(), TimeUnit.SECONDS)
                .build()

        // Retrofit tries converters in order: scalars take String and primitive types, and all
        // other types go to Des3ConverterFactory.
        clientNetBuilder.client(okHttpclient).baseUrl(ApiConstant.backend("https://api.example"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(Des3ConverterFactory.create())

        val uploadcall = clientNetBuilder.build().create(ApiService::class.java).reportClientError(body)
        // Every upload builds a new client and Retrofit instance; nothing is reused between calls.
        model.enqueue(uploadcall)
    }

    override fun onRequestError(event: NetEvent?, error: Throwable?) {
        super.onRequestError(event, error)
    }

    override fun success(leader: NetLeader, data: ResData<*>, event: NetEvent) {
        // The cast throws ClassCastException if the leader is not a PageView.
        leader as PageView
        leader.showContent()
    }
}
