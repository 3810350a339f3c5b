/*
 * Handles the app configuration reply. It saves the config in AccountStore, reports the account id
 * to DPSdk, copies the pay identifiers into MovieConstanc when a pay config exists, and then tells
 * the TaskView it is done. These steps run in that order, and the pay step reads the config back
 * from AccountStore, so the save must come first. Failures reach the view as 1 for an unresolved
 * host and 0 otherwise.
 */
package app.movie.presenter;

import android.text.TextUtils;

import app.account.AccountStore;
import ads.base.app.AppContext;
import app.network.view.TaskView;

import com.base.lib_movie.bean.MovieConstanc;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPUser;
import com.brimelor.video.bean.response.BeanConfig;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.NetModel;
import com.lib.sheriff.mvp.netComponet.NetPresenter;
import com.lib.sheriff.mvp.netComponet.ResData;

import java.net.UnknownHostException;
import java.util.Objects;

public class ConfigPresenter extends NetPresenter {

    public final NetModel<BeanConfig> configModel;
    public TaskView view;

    public ConfigPresenter(WorkerManager workerManager, TaskView leader) {
        super(workerManager, leader);
        this.view = leader;
        configModel = new NetModel<>(getWorkerManager(), this);

    }

    /**
     * unknownHost is 1 only for an UnknownHostException with a non-empty message. A null throwable,
     * an empty message or any other failure gives 0.
     */
    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        super.onRequestError(event, throwable);
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            if (throwable instanceof UnknownHostException) {
                view.onConfigFailed(1);
            } else {
                view.onConfigFailed(0);
            }
        } else {
            view.onConfigFailed(0);
        }
    }

    @Override
    public void success(NetLeader leader, ResData successData, NetEvent event) {
        TaskView view = (TaskView) leader;
        ResData<BeanConfig> resData = configModel.getResponseData();
        AccountStore.getInstance().saveConfig(resData.getData());
        try {
            // If AppContext has no instance, requireNonNull throws, and the catch below skips the
            // DPSdk notice without stopping onTaskDone. Any exception from the notice itself is
            // also swallowed.
            Objects.requireNonNull(AppContext.getInstance());
            DPSdk.factory().notifyUserInfo(new DPUser().setUserId(resData.getData().getConfigs().getAccountId()));
        } catch (Exception e) {
            // failures here are ignored
        }
        // The config is read back from AccountStore, which saveConfig has just set. When there is
        // no pay config, the MovieConstanc values stay as they were.
        if (AccountStore.getInstance().getConfig().getWxPayConfig() != null) {
            MovieConstanc.wxPId = AccountStore.getInstance().getConfig().getWxPayConfig().getPid();
            MovieConstanc.wxAppId = AccountStore.getInstance().getConfig().getWxAppId();
        }
        // The field view is notified here, not the cast leader, and this runs even if the DPSdk
        // step failed.
        this.view.onTaskDone();
    }
}
