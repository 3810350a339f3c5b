package app.handler;

public final class OuterRefreshRunnable implements Runnable {
    public final SpaActDelayFunction holder;

    public OuterRefreshRunnable(SpaActDelayFunction holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Requests drama data again on the SpaAct reached through the holder's task.
        this.holder.callback.spaAct.blackListPresenter.loadBlackList();
    }
}
