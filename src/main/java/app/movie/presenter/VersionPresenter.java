/*
 * Fetches the current version record and passes it to the VersionView leader. requestVersion
 * enqueues a call on versionModel. The model then reports back here, where a usable record goes to
 * showVersion and every other outcome goes to showVersionUrl as a plain text message.
 */
package app.movie.presenter;

import com.brimelor.video.bean.response.BeanVersion;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.util.RequestHelper;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.VersionView;
import retrofit2.Call;

public class VersionPresenter extends NetPresenter {

    public final NetModel<BeanVersion> versionModel = new NetModel<>(getWorkerManager(), this);

    public VersionPresenter(WorkerManager workerManager, VersionView view) {
        super(workerManager, view);
    }

    /**
     * A new service instance is built for the fixed base URL on every call. RequestHelper ties the
     * Call to versionModel, so its result arrives through this presenter's callbacks rather than
     * being returned here.
     */
    public void requestVersion() {
        Call<ResData<BeanVersion>> call = ApiFactory.create(ApiService.class, "https://server.example").getVersion();
        RequestHelper.enqueue(versionModel, call);
    }

    @Override
    public void success(NetLeader netLeader, ResData resData, NetEvent netEvent) {
        VersionView view = ((VersionView) netLeader);
        // The data is read from the model, not from the resData parameter.
        ResData<BeanVersion> res = versionModel.getResponseData();
        // A missing response envelope and an envelope with no data are handled the same way: both
        // show a fixed text instead of a version.
        if (res == null || res.getData() == null) {
            ((VersionView) mLeader()).showVersionUrl("无版本获取");
        } else {
            ((VersionView) mLeader()).showVersion(res.getData());
        }
    }

    @Override
    public void onRequestError(NetEvent event, Throwable error) {
        super.onRequestError(event, error);
        if (error == null) {
            ((VersionView) mLeader()).showVersionUrl("版本获取失败");
        } else {
            // An ApiException's server message is passed straight to showVersionUrl. A null error
            // or any other throwable gets the fixed failure text.
            if (error instanceof ApiException) {
                ((VersionView) mLeader()).showVersionUrl(((ApiException) error).getResponse().getMsg());
            } else {
                ((VersionView) mLeader()).showVersionUrl("版本获取失败");
            }
        }
    }
}
