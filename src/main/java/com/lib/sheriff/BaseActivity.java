/*
 * Activity base that owns one WorkerManager for its network calls and cancels them all in
 * onDestroy, so no result is delivered to a destroyed screen.
 */
package com.lib.sheriff;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/** An activity whose requests are cancelled when it is destroyed. */
public class BaseActivity extends AppCompatActivity implements NetLeader {
    private final WorkerManager workerManager = new WorkerManager();

    public WorkerManager getWorkerManager() {
        return workerManager;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means NetModel's callbacks see isCanceled as true and
        // skip the screen.
        workerManager.cancelAll();
        super.onDestroy();
    }
}
