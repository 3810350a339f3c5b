/*
 * Builds the profile screen: it shows the account ID, nickname and avatar from AccountStore, and
 * wires each settings row to its own click listener. Nickname and avatar are re-read on resume,
 * when the fragment becomes visible, and when the EventBus delivers a RewardEventBase. The bus
 * listener is registered in onCreateView and removed in onDestroy. The version-check row does
 * nothing until setListener supplies a listener. That listener is then cast to MeFragmentCallback
 * to reach the MainAct that runs the update request.
 */
package com.brimelor.video.frg;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimelor.video.R;
import com.brimelor.video.act.MainAct;
import com.lib.sheriff.mvp.netComponet.NetFragment;

import app.util.ViewUtils;
import app.account.AccountStore;
import app.account.award.RewardEventBase;
import app.dialog.AppInfo;
import app.dialog.DialogUtils;
import app.eventbus.Event;
import app.eventbus.EventBus;
import app.eventbus.EventListener;
import app.handler.MeFragmentCallback;
import app.listener.AboutClickListener;
import app.listener.FeedbackClickListener;
import app.listener.LoginClickListener;
import app.listener.MePermissionClickListener;
import app.listener.MePersonalListClickListener;
import app.listener.MePrivacyClickListener;
import app.listener.MeSdkClickListener;
import app.listener.SettingClickListener;
import app.listener.ThirdPartyClickListener;
import app.listener.UserAgreementClickListener;
import ads.config.LinkConfig;
import ads.base.app.AppContext;

public class MeFrg extends NetFragment {
    private View rootView;
    private TextView tvuid;
    private TextView tvNickName;
    private ImageView ivHead;
    private final String TAG = MeFrg.class.getSimpleName();
    /**
     * Reacts only to RewardEventBase events. Every other event type is ignored.
     */
    private EventListener iBusListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof RewardEventBase) {setnickname();}
        }
    };

    /**
     * A null or empty url returns at once. If no app can handle ACTION_VIEW, the exception is
     * swallowed and nothing happens.
     */
    public static void goUrl(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) return;
        try {ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));} catch (ActivityNotFoundException ignored) {}
    }

    private void initView() {
        // The cast to long formats the ID as a whole number; any fractional part would be
        // truncated.
        tvuid.setText(String.format("ID:%s", (long)AccountStore.getInstance().getConfig().getConfigs().getAccountId()));
        tvNickName.setText((AccountStore.getInstance().getAccountInfo().getNickname()));
        // Loads with the application-wide AppContext.instance rather than the fragment's context.
        ViewUtils.loadImage(AppContext.instance, AccountStore.getInstance().getAccountInfo().getAvatar(),ivHead);
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item1), new UserAgreementClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item2), new MePrivacyClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item3), new MePermissionClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item4), new MeSdkClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item5), new MePersonalListClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item6), new ThirdPartyClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item7), new FeedbackClickListener(this));
        // The version check entry is shown only when enabled by config and not disabled by the app
        if(!"0".equals(LinkConfig.link()) && !AppInfo.blockedAppInstalled)rootView.findViewById(R.id.tv_item9).setVisibility(View.VISIBLE);else rootView.findViewById(R.id.tv_item9).setVisibility(View.GONE);
        // The click is bound even when the entry is hidden. checkVersion does nothing until
        // setListener has been given a listener.
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item9), this::checkVersion);
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item8), new AboutClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.tv_item10), new SettingClickListener(this));
        ViewUtils.setOnClick(rootView.findViewById(R.id.logout), new LoginClickListener(this));
    }

    public static MeFrg newInstance() {
        return new MeFrg();
    }

    /**
     * Does nothing while tvNickName is null, that is before onCreateView. An early event or
     * visibility change is therefore harmless. Only name and avatar are refreshed, not the ID.
     */
    private void setnickname(){
        if (tvNickName != null) {
            tvNickName.setText((AccountStore.getInstance().getAccountInfo().getNickname()));
            ViewUtils.loadImage(AppContext.instance, AccountStore.getInstance().getAccountInfo().getAvatar(),ivHead);
        }
    }

    /**
     * Stays null until setListener is called. checkVersion requires the value to be a
     * MeFragmentCallback, or the cast there throws ClassCastException.
     */
    private UpdateListener listener;
    private View viewhead;

    /**
     * Has no methods. checkVersion reaches the activity only by casting the listener to
     * MeFragmentCallback.
     */
    public interface UpdateListener { }

    /**
     * Sets manualCheckUpdate on the activity before showing the loading dialog and calling
     * requestVersion, so the flag is already true when the request runs.
     */
    public void checkVersion(View v) {
        if (listener != null){
            MainAct activity = ((MeFragmentCallback)listener).activity;
            activity.manualCheckUpdate = true;
            DialogUtils.showLoading(activity, "版本获取中...", false);
            activity.updatePresenter.requestVersion();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.mefrg, null, false);
        tvuid = rootView.findViewById(R.id.tv_uid);
        tvNickName = rootView.findViewById(R.id.tv_nickname);
        ivHead = rootView.findViewById(R.id.icon);
        // Registered on every view creation. The matching removal happens only in onDestroy.
        EventBus.getInstance().register(iBusListener);
        viewhead = rootView.findViewById(R.id.status_bar);
        // This cast requires the status_bar view's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewhead.getLayoutParams();
        Context context = getContext();
        // Pad the header view to the status bar height
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform dimen is not found, and the header height then
        // becomes 0.
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        layoutParams.height = statusBarHeight;
        viewhead.setLayoutParams(layoutParams);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getInstance();
        try {
            // Removes the listener straight from the bus's listeners collection. Any Throwable is
            // swallowed, so destroy always completes.
            eventBus.listeners.remove(iBusListener);
        } catch (Throwable ignored) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads nickname and avatar every time the fragment resumes.
        setnickname();
    }

    public void setListener(UpdateListener listener) {this.listener = listener;}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tvuid null check skips the refresh when the hint arrives before onCreateView. Here
        // the ID is formatted without the long cast used in initView.
        if (isVisibleToUser && tvuid != null) {
            tvuid.setText(String.format("ID:%s", AccountStore.getInstance().getConfig().getConfigs().getAccountId()));
            setnickname();
        }
    }
}
