package com.lib.sheriff;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.ResData;

/** An activity whose requests are cancelled when it is destroyed. */
public class BaseActivity extends AppCompatActivity implements NetLeader {
    private final WorkerManager workerManager = new WorkerManager();

    public WorkerManager getWorkerManager() {
        return workerManager;
    }

    @Override
    protected void onDestroy() {
        workerManager.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onSuccess(ResData data, NetEvent event) {
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
    }

    @Override
    public boolean onInterceptEvent(NetEvent event) {
        return false;
    }

    @Override
    public void onEndEvevt(NetEvent event) {
    }
}
