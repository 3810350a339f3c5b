/*
 * Loads one page of withdrawal records and passes its list to the WithdrawRecordView. Errors are
 * shown as text. requestRecords enqueues the call on recordModel, and the model reports back
 * through success and onRequestError. Pages are not accumulated here: each success hands over only
 * the list from the latest response.
 */
package app.movie.presenter;

import com.brimelor.video.bean.request.ReqPage;
import com.brimelor.video.bean.response.BeanList;
import com.brimelor.video.bean.response.BeanWithdrawRecord;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.util.RequestHelper;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.WithdrawRecordView;
import retrofit2.Call;

public class WithdrawRecordPresenter extends NetPresenter {

    /**
     * Kept so that both callbacks can reach the view directly without casting mLeader().
     */
    public WithdrawRecordView view;
    public final NetModel<BeanList<BeanWithdrawRecord>> recordModel;

    public WithdrawRecordPresenter(WorkerManager workerManager, WithdrawRecordView view) {
        super(workerManager, view);
        this.view = view;
        // Created after super returns, with this presenter as listener, so results on the model
        // come back to this class's callbacks.
        this.recordModel = new NetModel<>(getWorkerManager(), this);
    }

    /**
     * Only the page number is sent; the caller chooses which page to ask for and tracks the
     * paging.
     */
    public void requestRecords(int page) {
        ReqPage req = new ReqPage();
        req.setPage(page);
        Call<ResData<BeanList<BeanWithdrawRecord>>> call = ApiFactory.create(ApiService.class, "https://server.example").withdrawRecord(req);
        RequestHelper.enqueue(recordModel, call);
    }


    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent netEvent) {
        WithdrawRecordView view = ((WithdrawRecordView) netLeader);
        ResData<BeanList<BeanWithdrawRecord>> res = recordModel.getResponseData();
        // Only the list inside the returned BeanList reaches the view, read from the model's
        // stored response.
        this.view.showWithdrawRecords(res.getData().getList());
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        super.onRequestError(event, error);
        if (error == null) {
            view.showWithdrawError("版本获取失败");
        } else {
            if (error instanceof ApiException) {
                // The ApiException's server message is passed through unchanged. A null error or
                // any other throwable shows a fixed text.
                view.showWithdrawError(((ApiException) error).getResponse().getMsg());
            } else {
                view.showWithdrawError("版本获取失败");
            }
        }
    }

}
