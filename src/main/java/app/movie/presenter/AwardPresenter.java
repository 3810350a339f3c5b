/*
 * Requests an award from the API and hands the returned BeanAward to an AwardView. The presenter
 * keeps two fields around the request: loading is true while a request is pending, and awardFrom
 * holds the origin of the latest request. On success, awardFrom is copied onto the returned award.
 * Failures are reported to the view as 1 for an unresolved host and 0 otherwise.
 */
package app.movie.presenter;

import android.text.TextUtils;

import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.AwardView;
import app.util.RequestHelper;

import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.response.BeanAward;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import java.net.UnknownHostException;

import retrofit2.Call;

public class AwardPresenter extends NetPresenter {

    public final NetModel<BeanAward> awardModel;
    public AwardView view;
    /**
     * This is set by requestAward and cleared by both the success and the error callback, so it
     * stays true only while a reply is pending.
     */
    public boolean loading = false;
    /**
     * Only the latest request's value is kept. If two requests overlap, both replies are stamped
     * with the later request's from.
     */
    public int awardFrom;

    public AwardPresenter(WorkerManager workerManager, AwardView leader) {
        super(workerManager, leader);
        this.view = leader;
        awardModel = new NetModel<>(getWorkerManager(), this);
    }

    public void requestAward(ReqAward reqAward) {
        loading = true;
        awardFrom = reqAward.getFrom();
        Call<ResData<BeanAward>> call = ApiFactory.create(ApiService.class, "https://api.example").findAward(reqAward);
        RequestHelper.enqueue(awardModel, call);
    }

    /**
     * This is a shortcut that builds a ReqAward with from fixed at 30 plus the given time and
     * productId. Because it goes through requestAward, it also sets loading and awardFrom, which
     * becomes 30.
     */
    public void claimAward(long time, long productId) {
        ReqAward reqAward = new ReqAward();
        reqAward.setFrom(30);
        reqAward.setTime(time);
        reqAward.setProductId(productId);
        requestAward(reqAward);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        // The flag is cleared before the view is notified, so the view's failure handler already
        // sees loading as false.
        loading = false;

        // unknownHost is 1 only for an UnknownHostException with a non-empty message. A null
        // throwable, an empty message or any other failure gives 0.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            if (throwable instanceof UnknownHostException) {
                view.onAwardFailed(1);
            } else {
                view.onAwardFailed(0);
            }
        } else {
            view.onAwardFailed(0);
        }
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        AwardView view = (AwardView) leader;
        loading = false;
        BeanAward beanAward = awardModel.getResponseData().getData();
        // The origin saved at request time replaces whatever from value the server returned. For
        // example, a claimAward reply reaches the view with from 30.
        beanAward.setFrom(awardFrom);
        view.showAward(beanAward);
    }
}
