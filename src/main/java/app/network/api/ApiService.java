/*
 * Declares the app's HTTP endpoints for Retrofit. Every method is a POST that returns a Call of
 * ResData, whose payload type is the bean the server sends back. A Call runs only when executed or
 * enqueued, and each Call runs once, so clone it to retry. Request beans are sent as the body
 * through the converter that Retrofit is built with, and methods without a parameter send a POST
 * with no body.
 */
package app.network.api;

import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.request.ReqConfig;
import com.brimelor.video.bean.request.ReqDevice;
import com.brimelor.video.bean.request.ReqFeedBack;
import com.brimelor.video.bean.request.ReqPage;
import com.brimelor.video.bean.request.ReqQQCode;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.request.ReqSmsCode;
import com.brimelor.video.bean.request.ReqUpdataApp;
import com.brimelor.video.bean.request.ReqWitdraw;
import com.brimelor.video.bean.request.ReqWxCode;
import com.brimelor.video.bean.request.ReqZfbCode;
import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanAccountTask;
import com.brimelor.video.bean.response.BeanAward;
import com.brimelor.video.bean.response.BeanBindPhone;
import com.brimelor.video.bean.response.BeanBlackPg;
import com.brimelor.video.bean.response.BeanConfig;
import com.brimelor.video.bean.response.BeanFeedRecord;
import com.brimelor.video.bean.response.BeanInfo;
import com.brimelor.video.bean.response.BeanList;
import com.brimelor.video.bean.response.BeanVersion;
import com.brimelor.video.bean.response.BeanWithdraw;
import com.brimelor.video.bean.response.BeanWithdrawList;
import com.brimelor.video.bean.response.BeanWithdrawRecord;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    /**
     * Asks for the reward that the ReqAward body describes; the answer comes back as a BeanAward.
     */
    @POST("/api/find/award")
    Call<ResData<BeanAward>> findAward(@Body ReqAward reqAward);


    @POST("/api/init/config")
    Call<ResData<BeanConfig>> initConfig(@Body ReqConfig req);

    @POST("/api/device/info")
    Call<ResData<ResMsg>> deviceInfo(@Body ReqDevice req);


    /**
     * Account data arrives wrapped twice, as ResData around BeanInfo around BeanAccountInfo, so
     * callers unwrap both layers.
     */
    @POST("/api/account/info")
    Call<ResData<BeanInfo<BeanAccountInfo>>> accountInfo();

    @POST("/api/cancel/account")
    Call<ResData<ResMsg>> cancelAccount();

    /**
     * Sends the ReqWxCode body to the OAuth2 path; it returns a BeanBindPhone, the same type that
     * smsAccountBind and bindOauth2Account return.
     */
    @POST("/api/oauth2")
    Call<ResData<BeanBindPhone>> oauth2Login(@Body ReqWxCode code);

    /**
     * bindSms and smsAccountBind both take a ReqSmsCode but go to different paths; only the second
     * returns a BeanBindPhone.
     */
    @POST("/api/bind/sms")
    Call<ResData<ResMsg>> bindSms(@Body ReqSmsCode req);

    @POST("/api/sms/account/bind")
    Call<ResData<BeanBindPhone>> smsAccountBind(@Body ReqSmsCode req);

    @POST("/api/oauth2/account/bind")
    Call<ResData<BeanBindPhone>> bindOauth2Account(@Body ReqQQCode req);
    @POST("/api/account/money")
    Call<ResData<BeanWithdraw>> accountMoney();

    @POST("/api/account/task")
    Call<ResData<BeanAccountTask>> accountTask();


    /**
     * Paged call: ReqPage selects the page, and the result is a BeanList of BeanWithdrawRecord;
     * feedbackPage pages the same way.
     */
    @POST("/api/withdraw/record")
    Call<ResData<BeanList<BeanWithdrawRecord>>> withdrawRecord(@Body ReqPage reqPage);

    /**
     * reportAdvert, reportAdvertError and reportRequest all take ReqReportAd and differ only by
     * path.
     */
    @POST("/api/report/advert")
    Call<ResData<ResMsg>> reportAdvert(@Body ReqReportAd req);

    @POST("/api/error/advert")
    Call<ResData<ResMsg>> reportAdvertError(@Body ReqReportAd req);

    /**
     * Multipart upload: the caller builds the whole MultipartBody.Part, including its form name
     * and content, and Retrofit sends it as a single part.
     */
    @Multipart
    @POST("/api/error/client")
    Call<ResData<ResMsg>> reportClientError(@Part MultipartBody.Part error);

    @POST("/api/withdraw/list")
    Call<ResData<BeanWithdrawList>> withdrawList();

    @POST("/api/pay/bind")
    Call<ResData<ResMsg>> payBind(@Body ReqZfbCode req);

    /**
     * Withdrawal request; like payBind, it returns only a ResMsg acknowledgement and no updated
     * balance.
     */
    @POST("/api/pay/withdraw")
    Call<ResData<ResMsg>> payWithdraw(@Body ReqWitdraw reqWitdraw);

    @POST("/api/page/feedback")
    Call<ResData<BeanList<BeanFeedRecord>>> feedbackPage(@Body ReqPage page);

    @POST("/api/feedback")
    Call<ResData<ResMsg>> submitFeedback(@Body ReqFeedBack req);

    /**
     * Version check with no body; appVersionStat reports separately with a ReqUpdataApp body.
     */
    @POST("/api/verify/app/version")
    Call<ResData<BeanVersion>> getVersion();

    @POST("/api/app/version/stat")
    Call<ResData<ResMsg>> appVersionStat(@Body ReqUpdataApp req);


    @POST("/api/prefetch/config")
    Call<ResData<BeanBlackPg>> prefetchConfig();

    @POST("/api/report/request")
    Call<ResData<ResMsg>> reportRequest(@Body ReqReportAd req);


}
