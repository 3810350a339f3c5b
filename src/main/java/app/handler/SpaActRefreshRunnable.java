/*
 * Runnable that reaches SpaAct through holder.callback and has its blackListPresenter load the
 * black list each time it runs.
 */
package app.handler;

public final class SpaActRefreshRunnable implements Runnable {
    public final SpaActDelayFunction holder;

    public SpaActRefreshRunnable(SpaActDelayFunction holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Requests drama data again on the SpaAct reached through the holder's task.
        this.holder.callback.spaAct.blackListPresenter.loadBlackList();
    }
}
