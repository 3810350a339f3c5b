/*
 * Hosts a feed widget from DPSdk in a child fragment slot, and handles award results delivered by
 * an AwardPresenter. onCreateView inflates the layout, builds the presenter with this fragment as
 * its view, and creates the widget with a SongDrawListener bound to this fragment. The widget's
 * fragment is attached only when the page first becomes visible, in setUserVisibleHint. Award
 * results arrive through showAward or onAwardFailed, which both write the shared award field;
 * showAward surfaces a result only while RewardVideoManager reports idle.
 */
package com.brimelor.video.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanAward;
import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.lib.sheriff.util.ToastUtils;

import ads.base.app.AppContext;
import app.eventbus.EventBus;
import app.ad.RewardVideoManager;
import app.account.award.AwardEvent;
import app.listener.SongDrawListener;
import app.movie.presenter.AwardPresenter;
import app.network.view.AwardView;

import java.util.Objects;

public class SongFrg extends NetFragment implements AwardView {

    public final String TAG = SongFrg.class.getSimpleName();
    public View rootView;

    public Fragment drawFragment;
    public IDPWidget drawWidget;

    public AwardPresenter presenter;
    public int state;
    public boolean awardShown = false;

    @Override
    public void onAwardFailed(int unknownHost) {
        // Clears any earlier award so a failed request leaves no old result behind; the int
        // argument is not read.
        award = null;
    }

    public BeanAward award;

    @Override
    public void showAward(BeanAward award) {
        this.award = award;
        // 是否显示音乐获得弹窗
        if (RewardVideoManager.getInstance().idle) {
            if (this.award == null) {
                ToastUtils.makeShortToast("奖励下发异常");
            } else {
                if (this.award.isStatus()) {
                    // A successful award is broadcast as an AwardEvent on the app EventBus; an
                    // unsuccessful one shows its own description as a toast instead.
                    EventBus.getInstance().post(new AwardEvent(false, award));
                } else {
                    ToastUtils.makeShortToast(award.getDesc());
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Attaching happens once, on the first visible hint: drawFragment is set by then, so
            // later hints skip the replace. If widget creation failed, drawWidget is null and
            // nothing is attached.
            if (null == drawFragment && null != drawWidget) {
                drawFragment = drawWidget.getFragment();
                getChildFragmentManager().beginTransaction().replace(R.id.fragmentDraw, drawFragment)
                        .commitAllowingStateLoss();
            }
        }
        if (null != drawWidget) {
            // Every visibility change, shown or hidden, is forwarded to the widget's own fragment
            // so it follows this page's state.
            drawWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_song, null, false);

        // The presenter reports back through this fragment's AwardView methods, showAward and
        // onAwardFailed.
        presenter = new AwardPresenter(getWorkerManager(), this);

        // Any exception while building the widget ends here with drawWidget still null, which
        // setUserVisibleHint then treats as "nothing to attach".
        try {
            AppContext appContext = AppContext.getInstance();
            SongDrawListener songDrawListener = new SongDrawListener(this);
            DPWidgetDrawParams params = DPWidgetDrawParams.obtain().adOffset(0).quizMode(1).setDisableLuckView(true)
                    .hideClose(true, null).listener(songDrawListener);
            Objects.requireNonNull(appContext);
            drawWidget = DPSdk.factory().createDraw(params);
        } catch (Exception e) {

        }

        return rootView;
    }
}
