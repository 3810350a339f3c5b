/*
 * Fetches one movie's detail by id and reports it to an MvDetailLeader. getDetail puts the id into
 * a ReqMovie, builds the detail call and queues it through RequestHelper with detailModel, which
 * was built with this presenter as its second argument. A request error runs the base handling and
 * then detailFail. On success the info bean from the wrapped response goes to detailSuccess.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanInfoDetail;
import com.base.lib_movie.bean.ReqMovie;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.util.RequestHelper;

import retrofit2.Call;

public class PreMvDetail extends NetPresenter<MvDetailLeader> {
    private MvDetailLeader mvDetailLeader;
    private final NetModel<BeanInfoDetail> detailModel;

    public PreMvDetail(WorkerManager mWorkerManager, MvDetailLeader leader) {
        super(mWorkerManager, leader);
        // Kept so onRequestError can reach the leader; success receives its leader as an argument
        // instead.
        this.mvDetailLeader = leader;
        detailModel = new NetModel<>(getWorkerManager(), this);
    }

    public void getDetail(int movieId) {
        ReqMovie reqMovie = new ReqMovie();
        // Only the id is set on this request; the other ReqMovie fields are left as a new instance
        // has them.
        reqMovie.setId(movieId);
        MovieApi movieApi = MovieApiProvide.netapi(MovieApi.class, "https://api.example");
        Call<ResData<BeanInfoDetail>> detailCall = movieApi.getDetail(reqMovie);

        // Queued here; the answer arrives later through success or onRequestError.
        RequestHelper.enqueue(detailModel, detailCall);
    }

    @Override
    public void onRequestError(NetEvent netEvent, Throwable throwable) {
        super.onRequestError(netEvent, throwable);
        mvDetailLeader.detailFail();
    }

    @Override
    public void success(MvDetailLeader mvDetailLeader, ResData resData, NetEvent netEvent) {
        // Unwraps twice through detailModel.getResponseData(): from ResData to BeanInfoDetail,
        // then to its BeanDetail info.
        mvDetailLeader.detailSuccess(detailModel.getResponseData().getData().getInfo());
    }

}
