/*
 * Asks the API to send an SMS code to a phone number and drives a LoadingView from the outcome.
 * Success calls showLoading and failure calls hideLoading. The view is reached through mLeader().
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.LoadingView;
import app.util.RequestHelper;

import com.brimelor.video.bean.request.ReqSmsCode;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import retrofit2.Call;

public class SmsCodePresenter extends NetPresenter {

    public final NetModel<ResMsg> model;

    public SmsCodePresenter(WorkerManager workerManager, LoadingView leader) {
        super(workerManager, leader);
        model = new NetModel<>(getWorkerManager(), this);
    }

    public void sendSmsCode(String mobile) {

        // Only the phone is set on the request; the code field of ReqSmsCode stays unset for this
        // endpoint.
        ReqSmsCode req = new ReqSmsCode();
        req.setPhone(mobile);

        Call<ResData<ResMsg>> call = ApiFactory.create(ApiService.class, "https://api.example").bindSms(req);
        RequestHelper.enqueue(model, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {

        // The base error handling runs before the loading indicator is hidden.
        super.onRequestError(event, throwable);
        ((LoadingView) mLeader()).hideLoading();
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        LoadingView view = (LoadingView) leader;
        ((LoadingView) mLeader()).showLoading();
    }
}
