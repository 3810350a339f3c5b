/*
 * Requests the account's task list and passes it to a TaskListView. On failure it reports a code
 * to the view, where 1 marks an unresolved host and 0 marks anything else. The presenter owns
 * taskModel, and success reads the response stored there.
 */
package app.movie.presenter;

import android.text.TextUtils;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.TaskListView;
import app.util.RequestHelper;

import com.brimelor.video.bean.response.BeanAccountTask;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import java.net.UnknownHostException;

import retrofit2.Call;

public class AccountTaskPresenter extends NetPresenter {

    public final NetModel<BeanAccountTask> taskModel;
    public TaskListView view;

    public AccountTaskPresenter(WorkerManager workerManager, TaskListView leader) {
        super(workerManager, leader);
        this.view = leader;
        taskModel = new NetModel<>(getWorkerManager(), this);
    }

    public void loadTasks() {
        // A service is obtained from ApiFactory on every call, and the request is enqueued against
        // taskModel so that this presenter's callbacks see the result.
        Call<ResData<BeanAccountTask>> call = ApiFactory.create(ApiService.class, "https://api.example").accountTask();
        RequestHelper.enqueue(taskModel, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        // The base handling runs first, so the view hears of the failure only after NetPresenter
        // has processed it.
        super.onRequestError(event, throwable);
        // unknownHost is 1 only for an UnknownHostException with a non-empty message. A null
        // throwable, an empty message or any other failure gives 0.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            if (throwable instanceof UnknownHostException) {
                view.onTasksFailed(1);
            } else {
                view.onTasksFailed(0);
            }
        } else {
            view.onTasksFailed(0);
        }
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        TaskListView view = (TaskListView) leader;
        ResData<BeanAccountTask> resData = taskModel.getResponseData();
        // The data from the model's stored response goes to the view cast from the leader
        // argument, not to the view field; both are the same object unless the framework passes
        // another leader.
        view.showTasks(resData.getData());
    }
}
