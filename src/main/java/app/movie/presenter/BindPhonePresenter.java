/*
 * Binds a phone number to the account by sending the phone and the SMS code to the API. Replies go
 * to a ProfileView reached through mLeader(). On success, the view's submit state is set from the
 * returned duplicate-bind flag. On failure, the view shows either the server's message or a fixed
 * fallback text.
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.ProfileView;
import app.util.RequestHelper;

import com.brimelor.video.bean.request.ReqSmsCode;
import com.brimelor.video.bean.response.BeanBindPhone;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import retrofit2.Call;

public class BindPhonePresenter extends NetPresenter {

    public final NetModel<BeanBindPhone> model;

    public BindPhonePresenter(WorkerManager workerManager, ProfileView leader) {
        super(workerManager, leader);
        model = new NetModel<>(getWorkerManager(), this);
    }

    public void bindPhone(String phone, String code) {
        // A single ReqSmsCode carries both the phone and the code; no validation is done here, so
        // empty values are sent as given.
        ReqSmsCode req = new ReqSmsCode();
        req.setPhone(phone);
        req.setCode(code);

        Call<ResData<BeanBindPhone>> call = ApiFactory.create(ApiService.class, "https://api.example").smsAccountBind(req);
        RequestHelper.enqueue(model, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        // A null throwable gets the fixed fallback text. An ApiException shows the message from
        // its server response, and any other exception also gets the fallback.
        if (throwable == null) {

            ((ProfileView) mLeader()).showPhone("绑定失败");
        } else {

            if (throwable instanceof ApiException) {
                ((ProfileView) mLeader()).showPhone(((ApiException) throwable).getResponse().getMsg());
            } else {
                ((ProfileView) mLeader()).showPhone("绑定失败");
            }
        }
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        ProfileView view = (ProfileView) leader;

        // When the response has data, submit is enabled exactly when isDuplicateBind is true. When
        // the data is null, submit is disabled.
        if (model.getResponseData().getData() != null) {
            ((ProfileView) mLeader()).setSubmitEnabled(model.getResponseData().getData().isDuplicateBind());
        } else {
            ((ProfileView) mLeader()).setSubmitEnabled(false);
        }

    }
}
