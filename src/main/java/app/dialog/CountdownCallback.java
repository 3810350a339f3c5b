/*
 * Adapts a CountdownTextView to the LoadingView callbacks so that the end of a load puts the view
 * back into its countdown state; every other callback does nothing.
 */
package app.dialog;

import com.brimelor.video.view.CountdownTextView;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.network.view.LoadingView;

public class CountdownCallback implements LoadingView {
    public final CountdownTextView countdownView;

    public CountdownCallback(CountdownTextView countdownView) {
        this.countdownView = countdownView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        countdownView.customText = false;
        // A running timer is cancelled before the format changes, and the view ends up disabled
        // with a seconds-based format followed by the waiting text.
        if (countdownView.timer != null) {
            countdownView.timer.cancel();
        }
        countdownView.setFormat("ss's'后获取");
        countdownView.setEnabled(false);
    }

    @Override
    public void onEndEvevt(NetEvent e) {

    }

    @Override
    public boolean onInterceptEvent(NetEvent e) {
        return false;
    }

    @Override
    public void onRequestError(NetEvent e, Throwable throwable) {

    }

    @Override
    public void onSuccess(ResData resData, NetEvent e) {

    }
}
