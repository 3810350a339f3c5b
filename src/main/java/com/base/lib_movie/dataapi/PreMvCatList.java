/*
 * Fetches the movie category tree and reports it to an MvCatLeader. getCat builds the category
 * call and queues it through RequestHelper with catModel, which was built with this presenter as
 * its second argument. A request error reaches onRequestError, which runs the base handling and
 * then calls listFail. On success the parent category list is passed to listSuccess.
 */
package com.base.lib_movie.dataapi;

import com.base.lib_movie.bean.BeanCatList;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import app.util.RequestHelper;

import retrofit2.Call;

public class PreMvCatList extends NetPresenter<MvCatLeader> {
    private MvCatLeader mvCatLeader;
    private final NetModel<BeanCatList> catModel;

    public PreMvCatList(WorkerManager mWorkerManager, MvCatLeader leader) {
        super(mWorkerManager, leader);
        // Kept so onRequestError can reach the leader; success receives its leader as an argument
        // instead.
        this.mvCatLeader = leader;
        catModel = new NetModel<>(getWorkerManager(), this);
    }

    public void getCat() {
        MovieApi movieApi = MovieApiProvide.netapi(MovieApi.class, "https://api.example");
        Call<ResData<BeanCatList>> catListCall = movieApi.getCategory();

        // The call is only queued here; its result comes back later through success or
        // onRequestError.
        RequestHelper.enqueue(catModel, catListCall);
    }

    @Override
    public void onRequestError(NetEvent netEvent, Throwable throwable) {
        super.onRequestError(netEvent, throwable);
        mvCatLeader.listFail();
    }

    @Override
    public void success(MvCatLeader mvCatLeader, ResData resData, NetEvent netEvent) {
        // The list is read through catModel.getResponseData(), not from the resData argument.
        mvCatLeader.listSuccess(catModel.getResponseData().getData().getList());
    }

}
