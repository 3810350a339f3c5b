/*
 * Loads one page of feedback records and shows its list on a FeedRecordView. On failure the view
 * gets either the server's message from an ApiException or a fixed fallback text. The presenter
 * owns feedModel, and success reads the page from it.
 */
package app.movie.presenter;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.FeedRecordView;
import app.util.RequestHelper;

import com.brimelor.video.bean.request.ReqPage;
import com.brimelor.video.bean.response.BeanFeedRecord;
import com.brimelor.video.bean.response.BeanList;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.ApiException;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import retrofit2.Call;

public class FeedPresenter extends NetPresenter {

    public final NetModel<BeanList<BeanFeedRecord>> feedModel;
    public FeedRecordView view;

    public FeedPresenter(WorkerManager workerManager, FeedRecordView leader) {
        super(workerManager, leader);

        this.view = leader;
        feedModel = new NetModel<>(getWorkerManager(), this);
    }

    public void loadFeed(int page) {
        // The page number is passed through unchanged; this presenter does no range check or
        // paging state.
        ReqPage reqPage = new ReqPage();
        reqPage.setPage(page);
        Call<ResData<BeanList<BeanFeedRecord>>> call = ApiFactory.create(ApiService.class, "https://api.example").feedbackPage(reqPage);
        RequestHelper.enqueue(feedModel, call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        // A null throwable and any non-API exception both get the same fallback text. Only an
        // ApiException gives the server's own message.
        if (throwable == null) {

            view.showFeedError("版本获取失败");
        } else {

            if (throwable instanceof ApiException) {
                view.showFeedError(((ApiException) throwable).getResponse().getMsg());
            } else {
                view.showFeedError("版本获取失败");
            }
        }
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {

        FeedRecordView view = (FeedRecordView) leader;
        BeanList<BeanFeedRecord> beanList = feedModel.getResponseData().getData();

        // Only the list inside the BeanList goes to the view; any other fields of the page are not
        // passed on.
        view.showFeedRecords(beanList.getList());

    }
}
