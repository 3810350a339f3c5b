/*
 * Reports to the API whether the app update was downloaded, and ignores the reply. The request
 * carries only the downloaded flag. The success override does nothing, and a failure gets only
 * NetPresenter's own handling.
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.EmptyNetView;
import app.util.RequestHelper;

import com.brimelor.video.bean.request.ReqUpdataApp;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import retrofit2.Call;

public class AppUpdatePresenter extends NetPresenter {

    public final NetModel<ResMsg> model;

    public AppUpdatePresenter(WorkerManager workerManager, EmptyNetView leader) {
        super(workerManager, leader);
        model = new NetModel<>(getWorkerManager(), this);
    }

    public void submitUpdateStatus(boolean downloaded) {
        // A new ReqUpdataApp is built for each call, and only its downloaded field is set here.
        ReqUpdataApp req = new ReqUpdataApp();
        req.setDownloaded(downloaded);
        Call<ResData<ResMsg>> call = ApiFactory.create(ApiService.class, "https://api.example").appVersionStat(req);
        RequestHelper.enqueue(model, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        // Nothing is shown to the user on success; the cast leader is unused.
        EmptyNetView view = (EmptyNetView) leader;
    }
}
