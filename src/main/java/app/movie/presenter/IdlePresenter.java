/*
 * Pairs a NetModel with an EmptyNetView and gives no visible result: errors get only
 * NetPresenter's handling, and success does nothing.
 */
package app.movie.presenter;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.network.view.EmptyNetView;

public class IdlePresenter extends NetPresenter {

    public final NetModel<ResMsg> model;

    public IdlePresenter(WorkerManager workerManager, EmptyNetView leader) {
        super(workerManager, leader);
        model = new NetModel<>(getWorkerManager(), this);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        // The leader is cast but unused, so success has no effect.
        EmptyNetView view = (EmptyNetView) leader;
    }
}
