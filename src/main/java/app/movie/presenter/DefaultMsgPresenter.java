/*
 * Maps a request's outcome onto a StateView: success shows the retry state and failure shows the
 * empty state. The reply body is never read; only whether the request succeeded matters.
 */
package app.movie.presenter;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.network.view.StateView;

public class DefaultMsgPresenter extends NetPresenter {

    public final NetModel<ResMsg> model;
    public StateView view;

    public DefaultMsgPresenter(WorkerManager workerManager, StateView view) {
        super(workerManager, view);
        this.view = view;
        model = new NetModel<>(getWorkerManager(), this);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        // After the base error handling, the view switches to its empty state.
        view.showEmpty();
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        StateView view = (StateView) leader;
        // A successful reply makes the view show retry, and the response data is ignored.
        view.showRetry();
    }
}
