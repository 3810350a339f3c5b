/*
 * Base for a presenter that pairs one NetLeader with the WorkerManager it was built with; both are
 * set once in the constructor and never change. Subclasses handle a stored response in success.
 * Errors go by default straight to the leader's onRequestError, with the same event and throwable.
 */
package com.lib.sheriff.mvp.netComponet;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

public abstract class NetPresenter<L extends NetLeader> {
    private final WorkerManager workerManager;
    private final L leader;

    public NetPresenter(WorkerManager workerManager, L leader) {
        this.workerManager = workerManager;
        this.leader = leader;
    }

    public WorkerManager getWorkerManager() {
        return workerManager;
    }

    public L mLeader() {
        return leader;
    }

    /** Called on the main thread after the model has stored the response. */
    public abstract void success(L leader, ResData data, NetEvent event);

    /** Called on the main thread with an ApiException, an HttpException or the transport error. */
    public void onRequestError(NetEvent event, Throwable throwable) {
        leader.onRequestError(event, throwable);
    }
}
