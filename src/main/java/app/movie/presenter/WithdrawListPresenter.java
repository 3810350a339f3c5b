package app.movie.presenter;

import com.brimelor.video.bean.response.BeanWithdrawList;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.network.view.WithdrawListView;

/**
 * Shows a withdrawal list on the WithdrawListView leader and records through finished that a
 * request on listModel has completed. A success passes the response data on, and a failure shows
 * an empty list.
 */
public class WithdrawListPresenter extends NetPresenter {

    public final NetModel<BeanWithdrawList> listModel = new NetModel<>(getWorkerManager(), this);

    /**
     * Set to true in both callbacks and only ever set to true in this class, so it tells callers
     * that at least one outcome has arrived.
     */
    public boolean finished;

    public WithdrawListPresenter(WorkerManager workerManager, WithdrawListView view) {
        super(workerManager, view);
    }

    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent netEvent) {
        WithdrawListView view = ((WithdrawListView) netLeader);
        finished = true;
        // The list is taken from the model's stored response; the resData parameter is not used.
        ResData<BeanWithdrawList> res = listModel.getResponseData();
        ((WithdrawListView) mLeader()).showWithdrawList(res.getData());
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        super.onRequestError(event, error);
        // Errors show the empty-list state with no message, whatever the cause.
        finished = true;
        ((WithdrawListView) mLeader()).showEmptyWithdrawList();
    }
}
