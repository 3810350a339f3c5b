/*
 * Fetches the blacklisted package list through the prefetchConfig endpoint and passes it to an
 * ImagesView. On failure it passes null, so the view gets one showImages call either way and must
 * accept a null list.
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.ImagesView;
import app.util.RequestHelper;

import com.brimelor.video.bean.response.BeanBlackPg;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import retrofit2.Call;

public class BlackListPresenter extends NetPresenter {

    public final NetModel<BeanBlackPg> blackListModel;
    public ImagesView view;

    public BlackListPresenter(WorkerManager workerManager, ImagesView leader) {
        super(workerManager, leader);
        this.view = leader;
        blackListModel = new NetModel<>(getWorkerManager(), this);
    }

    public void loadBlackList() {

        // The endpoint called is prefetchConfig, and the reply is read as a BeanBlackPg.
        Call<ResData<BeanBlackPg>> call = ApiFactory.create(ApiService.class, "https://api.example").prefetchConfig();
        RequestHelper.enqueue(blackListModel, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        // Passing null on error lets the view treat a failed fetch the same way as an absent list.
        view.showImages(null);
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        ImagesView view = (ImagesView) leader;
        ResData<BeanBlackPg> resData = blackListModel.getResponseData();

        // Only the black package list is taken from the response data; any other fields are
        // dropped.
        view.showImages(resData.getData().getBlackPackageList());

    }
}
