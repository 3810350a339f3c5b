/*
 * Swipe-to-refresh handler that reloads tasks through the fragment's signInPresenter on every
 * refresh gesture.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.frg.MyTaskFrg;

public class MyTaskRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyTaskFrg frag;

    public MyTaskRefreshListener(MyTaskFrg myTaskFrg) {
        this.frag = myTaskFrg;
    }

    @Override
    public void onRefresh() {
        frag.signInPresenter.loadTasks();
    }
}
