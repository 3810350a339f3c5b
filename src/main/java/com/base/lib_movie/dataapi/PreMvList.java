/*
 * Fetches one page of movies for one category and reports it to an MvListLeader. getList puts the
 * category id and page into a ReqMovie, builds the list call and queues it through RequestHelper
 * with listModel, which was built with this presenter as its second argument. A request error runs
 * the base handling and then listFail. On success the page's items go to listSuccess.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanMList;
import com.base.lib_movie.bean.ReqMovie;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.util.RequestHelper;

import retrofit2.Call;

public class PreMvList extends NetPresenter<MvListLeader> {
    private MvListLeader mvListLeader;
    private final NetModel<BeanMList> listModel;

    public PreMvList(WorkerManager mWorkerManager, MvListLeader leader) {
        super(mWorkerManager, leader);
        // Kept so onRequestError can reach the leader; success receives its leader as an argument
        // instead.
        this.mvListLeader = leader;
        listModel = new NetModel<>(getWorkerManager(), this);
    }

    /**
     * For example, getList(2, 7) sends cId 7 and page 2 in one request body.
     */
    public void getList(int page,int catId) {
        ReqMovie reqMovie = new ReqMovie();
        reqMovie.setcId(catId);
        reqMovie.setPage(page);
        MovieApi movieApi = MovieApiProvide.netapi(MovieApi.class, "https://api.example");
        Call<ResData<BeanMList>> listCall = movieApi.getMovieList(reqMovie);

        // Queued here; the answer arrives later through success or onRequestError.
        RequestHelper.enqueue(listModel, listCall);
    }

    @Override
    public void onRequestError(NetEvent netEvent, Throwable throwable) {
        super.onRequestError(netEvent, throwable);
        mvListLeader.listFail();
    }

    @Override
    public void success(MvListLeader mvListLeader, ResData resData, NetEvent netEvent) {
        // The items are read through listModel.getResponseData(), not from the resData argument.
        mvListLeader.listSuccess(listModel.getResponseData().getData().getList());
    }

}
