/*
 * Asks the API to cancel the current account and tells a FeedbackView how it went. On success the
 * view gets onSubmitSuccess. On failure the view's showUploadUrl receives either the server's
 * message or a fixed fallback text. The request sends no body, and cancelModel holds the reply.
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.FeedbackView;
import app.util.RequestHelper;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import retrofit2.Call;

public class CancelAccountPresenter extends NetPresenter {

    public final NetModel<ResMsg> cancelModel;
    public FeedbackView view;

    public CancelAccountPresenter(WorkerManager workerManager, FeedbackView leader) {
        super(workerManager, leader);

        this.view = leader;
        cancelModel = new NetModel<>(getWorkerManager(), this);
    }

    public void cancelAccount() {

        // The request carries no parameters, so the account is identified only by whatever the API
        // client sends with every call.
        Call<ResData<ResMsg>> call = ApiFactory.create(ApiService.class, "https://api.example").cancelAccount();
        RequestHelper.enqueue(cancelModel, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);

        // Errors follow this order: a null throwable gets the fixed fallback text, an ApiException
        // gets its server response message, and any other exception gets the same fallback.
        if (throwable == null) {

            view.showUploadUrl("注销失败");
        } else {

            if (throwable instanceof ApiException) {
                view.showUploadUrl(((ApiException) throwable).getResponse().getMsg());
            } else {
                view.showUploadUrl("注销失败");
            }
        }
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {

        FeedbackView view = (FeedbackView) leader;

        // The reply body is not read; reaching success is enough to report the cancellation as
        // done.
        view.onSubmitSuccess();
    }
}
