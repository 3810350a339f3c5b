/*
 * Turns the outcome of requests run through authModel into calls on the MessageView leader. A
 * success calls onAuthSuccess, and any failure shows a message instead. No request is built here,
 * so whatever enqueues work on authModel decides when these callbacks fire.
 */
package app.movie.presenter;

import android.text.TextUtils;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.network.view.MessageView;

/**
 * Handles results for authModel, calling onAuthSuccess on success and showMessage on failure.
 */
public class AuthPresenter extends NetPresenter {

    /**
     * The model gets this presenter as its listener, so its results come back to success and
     * onRequestError. It is a field initializer, so it runs only after the superclass constructor
     * has returned.
     */
    public final NetModel<ResMsg> authModel = new NetModel<>(getWorkerManager(), this);

    public AuthPresenter(WorkerManager workerManager, MessageView view) {
        super(workerManager, view);
    }


    /**
     * The response body is never read; reaching this callback is enough to report the
     * authorization as done.
     */
    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent netEvent) {
        MessageView view = ((MessageView) netLeader);
        ((MessageView) mLeader()).onAuthSuccess();
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        // The base handling runs before any message is shown, so the view is told only after the
        // superclass has processed the error.
        super.onRequestError(event, error);
        if (error == null) {
            ((MessageView) mLeader()).showMessage("授权失败");
        } else {
            if (error instanceof ApiException) {
                ApiException exception = ((ApiException) error);
                // The server's text wins only when it is non-empty. TextUtils.isEmpty treats null
                // and "" alike, so an ApiException carrying an empty msg shows the same fixed text
                // as a null error or a non-API throwable.
                if (TextUtils.isEmpty(exception.getResponse().getMsg())) {
                    ((MessageView) mLeader()).showMessage("授权失败");
                } else {
                    ((MessageView) mLeader()).showMessage(exception.getResponse().getMsg());
                }
            } else {
                ((MessageView) mLeader()).showMessage("授权失败");
            }
        }
    }
}
