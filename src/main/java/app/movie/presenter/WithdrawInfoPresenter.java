/*
 * Fetches the account's withdrawal money figures, merges them into the cached config held by
 * AccountStore, and hands them to the WithdrawInfoView. Failures are reduced to an integer code
 * for the view. requestWithdrawInfo starts the call. The results come back on withdrawInfoModel,
 * whose callbacks are this presenter's success and onRequestError.
 */
package app.movie.presenter;

import android.text.TextUtils;

import com.brimelor.video.bean.response.BeanConfig;
import com.brimelor.video.bean.response.BeanWithdraw;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import java.net.UnknownHostException;

import app.util.RequestHelper;
import app.account.AccountStore;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.WithdrawInfoView;
import retrofit2.Call;

public class WithdrawInfoPresenter extends NetPresenter {

    /**
     * The view is kept in its own field so that both callbacks can reach it without casting
     * mLeader().
     */
    public WithdrawInfoView view;
    public final NetModel<BeanWithdraw> withdrawInfoModel = new NetModel<>(getWorkerManager(), this);

    public WithdrawInfoPresenter(WorkerManager workerManager, WithdrawInfoView view) {
        super(workerManager, view);
        this.view = view;
    }

    public void requestWithdrawInfo() {
        Call<ResData<BeanWithdraw>> call = ApiFactory.create(ApiService.class, "https://server.example").accountMoney();
        RequestHelper.enqueue(withdrawInfoModel, call);
    }


    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent netEvent) {
        WithdrawInfoView view = ((WithdrawInfoView) netLeader);
        ResData<BeanWithdraw> res = withdrawInfoModel.getResponseData();
        if (res != null && res.getData() != null) {
            // When the cached config already holds withdraw info, only bigMoney and currMoney are
            // overwritten and its other fields stay. Otherwise the whole response object becomes
            // the stored withdraw info. Either way saveConfig then writes the merged config back.
            BeanConfig beanConfig = AccountStore.getInstance().getConfig();
            if (beanConfig.getWithdrawInfo() != null) {
                beanConfig.getWithdrawInfo().setBigMoney(res.getData().getBigMoney());
                beanConfig.getWithdrawInfo().setCurrMoney(res.getData().getCurrMoney());
            } else {
                beanConfig.setWithdrawInfo(res.getData());
            }
            AccountStore.getInstance().saveConfig(beanConfig);
        }
        // The view is given the freshly fetched object, not the merged copy held in the config.
        view.showWithdraw(res.getData());
    }


    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        super.onRequestError(event, error);
        // 1 when the host could not be resolved, 0 for any other failure
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            if (error instanceof UnknownHostException) {
                view.onWithdrawInfoFailed(1);
            } else {
                view.onWithdrawInfoFailed(0);
            }
        } else {
            view.onWithdrawInfoFailed(0);
        }
    }


}
