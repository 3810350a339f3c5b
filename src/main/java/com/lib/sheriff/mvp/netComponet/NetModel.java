/*
 * Sends Retrofit calls for a presenter. enqueue registers each call with the screen's
 * WorkerManager, and both Retrofit callbacks post to the main thread, unregister the call and
 * route the outcome. A cancelled call produces nothing, and a missing body or a non-OK code
 * becomes onRequestError. An OK body is stored as responseData and passed to success.
 */
package com.lib.sheriff.mvp.netComponet;

import android.os.Handler;
import android.os.Looper;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Sends a call and hands its result to the presenter on the main thread. */
public class NetModel<T> {
    private final WorkerManager workerManager;
    private final NetPresenter presenter;
    private ResData<T> responseData;

    public NetModel(WorkerManager workerManager, NetPresenter presenter) {
        this.workerManager = workerManager;
        this.presenter = presenter;
    }

    public ResData<T> getResponseData() {
        return responseData;
    }

    @SuppressWarnings("unchecked")
    public void enqueue(Call<ResData<T>> call) {
        // A fresh NetEvent for each call lets the presenter tell concurrent requests apart.
        NetEvent event = new NetEvent();
        Handler main = new Handler(Looper.getMainLooper());
        workerManager.add(call);
        call.enqueue(new Callback<ResData<T>>() {
            @Override
            public void onResponse(Call<ResData<T>> c, Response<ResData<T>> response) {
                main.post(() -> {
                    workerManager.remove(c);
                    ResData<T> data = response.body();
                    // This is checked on the main thread after posting, so a screen destroyed
                    // while the result was waiting is still skipped.
                    if (c.isCanceled()) {
                        // the screen has gone
                    } else if (data == null) {
                        // A null body, for example from an HTTP 500 response, is wrapped in an
                        // HttpException that carries the status.
                        presenter.onRequestError(event, new HttpException(response));
                    } else if (data.getCode() != ResData.OK) {
                        presenter.onRequestError(event, new ApiException(data));
                    } else {
                        // responseData keeps only the latest successful result; a failure leaves
                        // the previous value in place.
                        responseData = data;
                        presenter.success(presenter.mLeader(), data, event);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResData<T>> c, Throwable t) {
                main.post(() -> {
                    workerManager.remove(c);
                    if (!c.isCanceled()) {
                        // This covers network errors and converter IOExceptions, such as an
                        // undecodable response.
                        presenter.onRequestError(event, t);
                    }
                });
            }
        });
    }
}
