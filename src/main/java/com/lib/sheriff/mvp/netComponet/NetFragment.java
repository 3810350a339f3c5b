/*
 * Fragment counterpart of BaseActivity: its WorkerManager collects the fragment's calls, and
 * onDestroy cancels them before the fragment goes.
 */
package com.lib.sheriff.mvp.netComponet;

import androidx.fragment.app.Fragment;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

/** A fragment whose requests are cancelled when it is destroyed. */
public class NetFragment extends Fragment implements NetLeader {
    private final WorkerManager workerManager = new WorkerManager();

    public WorkerManager getWorkerManager() {
        return workerManager;
    }

    @Override
    public void onDestroy() {
        workerManager.cancelAll();
        super.onDestroy();
    }
}
