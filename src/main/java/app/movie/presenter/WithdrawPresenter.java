/*
 * Submits a withdrawal and reports the result through a LoginView leader. requestWithdraw packs
 * its three ids into a ReqWitdraw and enqueues the call on withdrawModel. The model's callbacks
 * then land here, where a success calls onLoginSuccess and every failure calls showLoginError with
 * a message.
 */
package app.movie.presenter;

import android.text.TextUtils;

import com.brimelor.video.bean.request.ReqWitdraw;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.util.RequestHelper;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.LoginView;
import retrofit2.Call;

public class WithdrawPresenter extends NetPresenter {

    public final NetModel<ResMsg> withdrawModel = new NetModel<>(getWorkerManager(), this);

    public WithdrawPresenter(WorkerManager workerManager, LoginView view) {
        super(workerManager, view);
    }


    /**
     * The goldId argument is sent as the pay id and id is sent as the withdraw id. For example,
     * requestWithdraw(1, 5, 9) sends type 1, withdrawId 5 and payId 9. A new service instance for
     * the fixed base URL is built on each call.
     */
    public void requestWithdraw(int type, int id, int goldId) {
        ReqWitdraw reqWitdraw = new ReqWitdraw();
        reqWitdraw.setType(type);
        reqWitdraw.setWithdrawId(id);
        reqWitdraw.setPayId(goldId);
        Call<ResData<ResMsg>> call = ApiFactory.create(ApiService.class, "https://server.example").payWithdraw(reqWitdraw);
        RequestHelper.enqueue(withdrawModel, call);
    }


    /**
     * The ResMsg body is not read; only completion is reported.
     */
    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent netEvent) {
        LoginView view = ((LoginView) netLeader);
        ((LoginView) mLeader()).onLoginSuccess();
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        // The base error handling runs first, then the view gets its message.
        super.onRequestError(event, error);
        if (error == null) {
            ((LoginView) mLeader()).showLoginError("提现失败");
        } else {
            if (error instanceof ApiException) {
                ApiException exception = ((ApiException) error);
                // A non-empty server message is shown as is. A null or empty one, a null error, or
                // any non-API throwable all fall back to the same fixed failure text.
                if (TextUtils.isEmpty(exception.getResponse().getMsg())) {
                    ((LoginView) mLeader()).showLoginError("提现失败");
                } else {
                    ((LoginView) mLeader()).showLoginError(exception.getResponse().getMsg());
                }
            } else {
                ((LoginView) mLeader()).showLoginError("提现失败");
            }
        }
    }
}
