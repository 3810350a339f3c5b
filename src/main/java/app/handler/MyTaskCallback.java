/*
 * WithdrawHolder for MyTaskFrg that keeps a reference to the main activity as host.
 */
package app.handler;

import com.brimelor.video.act.MainAct;
import com.brimelor.video.frg.MyTaskFrg;

public final class MyTaskCallback implements MyTaskFrg.WithdrawHolder {
    public final MainAct host;

    public MyTaskCallback(MainAct activity) {
        this.host = activity;
    }
}
