/*
 * Loads the account info from the API, saves it in AccountStore and then shows it on the
 * AccountView. A failed load only asks the view to refresh. The presenter passes itself to its
 * NetModel, and success reads the data back from that model rather than from its successData
 * argument.
 */
package app.movie.presenter;

import app.account.AccountStore;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.AccountView;
import app.util.RequestHelper;

import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanInfo;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import retrofit2.Call;

public class AccountPresenter extends NetPresenter {

    public final NetModel<BeanInfo<BeanAccountInfo>> accountModel;
    public AccountView view;

    public AccountPresenter(WorkerManager workerManager, AccountView leader) {
        super(workerManager, leader);
        this.view = leader;
        accountModel = new NetModel<>(getWorkerManager(), this);
    }

    public void loadAccountInfo() {
        // A service is obtained from ApiFactory on every load, and the resulting Call is handed to
        // RequestHelper together with accountModel, whose owner is this presenter.
        Call<ResData<BeanInfo<BeanAccountInfo>>> call = ApiFactory.create(ApiService.class, "https://api.example").accountInfo();
        RequestHelper.enqueue(accountModel, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        // The base class handles the error first; the view then only gets a refresh call, with no
        // error detail.
        view.onAccountRefresh();
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        AccountView view = (AccountView) leader;
        ResData<BeanInfo<BeanAccountInfo>> resData = accountModel.getResponseData();
        // The info is saved before it is shown, so AccountStore already holds it when
        // showAccountInfo runs.
        AccountStore.getInstance().saveAccountInfo(resData.getData().getInfo());
        this.view.showAccountInfo(resData.getData().getInfo());
    }
}
