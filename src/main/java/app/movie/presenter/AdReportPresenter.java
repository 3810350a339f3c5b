/*
 * Sends ad-event reports to one of three endpoints, chosen from the request's status flag and
 * event type. The reply is ignored: success does nothing, and errors get only the base class
 * handling. The presenter owns reportModel, and every call is enqueued against it.
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.EmptyNetView;
import app.util.RequestHelper;

import com.brimelor.video.bean.request.ReqReportAd;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import retrofit2.Call;

public class AdReportPresenter extends NetPresenter {

    public final NetModel<ResMsg> reportModel;

    public AdReportPresenter(WorkerManager workerManager, EmptyNetView leader) {
        super(workerManager, leader);
        reportModel = new NetModel<>(getWorkerManager(), this);
    }

    public void reportAd(ReqReportAd req) {

        Call<ResData<ResMsg>> call;
        // The routing works as follows. When status is true, types 0 and 1 go to reportAdvert and
        // any other type goes to reportRequest. When status is false, only type 0 goes to
        // reportAdvertError and all others go to reportRequest. For example, status false with
        // type 1 ends at reportRequest.
        if (req.isStatus()) {
            if (req.getEventType() == 0 || req.getEventType() == 1) {
                call = ApiFactory.create(ApiService.class, "https://api.example").reportAdvert(req);
            } else {
                call = ApiFactory.create(ApiService.class, "https://api.example").reportRequest(req);
            }
        } else {
            if (req.getEventType() == 0) {
                call = ApiFactory.create(ApiService.class, "https://api.example").reportAdvertError(req);
            } else {
                call = ApiFactory.create(ApiService.class, "https://api.example").reportRequest(req);
            }
        }
        RequestHelper.enqueue(reportModel, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        // The leader is cast to EmptyNetView but not used, so a successful report has no visible
        // effect.
        EmptyNetView view = (EmptyNetView) leader;
    }
}
