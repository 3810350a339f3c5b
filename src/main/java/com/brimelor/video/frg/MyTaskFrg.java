/*
 * Runs the task-and-reward tab: it loads the user's task list with the seven-day sign-in strip,
 * shows the balance and withdraw progress in a list header, and drives the withdraw flow.
 * Presenters built in onCreateView report back through the view callbacks here, such as showTasks,
 * showAward, showWithdrawList, onAuthSuccess and onLoginSuccess, and most successful paths end in
 * another signInPresenter.loadTasks(). Withdraw info from each task load is saved into
 * AccountStore's config, so a failed load can redraw the header from the last saved copy.
 * Withdrawing first asks for the withdraw list, either behind a loading spinner or behind a
 * box-opening animation. The withdraw dialog then opens from whichever finishes last, the answer
 * or the animation.
 */
package com.brimelor.video.frg;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimelor.video.R;
import com.brimelor.video.act.LoginAct;
import com.brimelor.video.adapter.TaskAdapter;
import com.brimelor.video.adapter.WithdrawAdapter;
import com.brimelor.video.adapter.WithdrawTypeAdapter;
import com.brimelor.video.bean.response.BeanAccountTask;
import com.brimelor.video.bean.response.BeanAdvert;
import com.brimelor.video.bean.response.BeanAward;
import com.brimelor.video.bean.response.BeanConfig;
import com.brimelor.video.bean.response.BeanPayType;
import com.brimelor.video.bean.response.BeanSingDay;
import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.bean.response.BeanVoWithdraw;
import com.brimelor.video.bean.response.BeanWithdraw;
import com.brimelor.video.bean.response.BeanWithdrawList;
import com.brimelor.video.view.WapHSpaceItemDecoration;
import com.brimelor.video.view.WapVSpaceItemDecoration;
import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.ToastUtils;

import app.util.ViewUtils;
import app.util.RequestHelper;
import app.eventbus.Event;
import app.eventbus.EventBus;
import app.eventbus.EventListener;
import app.ad.BannerAdManager;
import app.ad.RewardVideoManager;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.movie.presenter.AccountTaskPresenter;
import app.movie.presenter.AuthPresenter;
import app.movie.presenter.AwardPresenter;
import app.movie.presenter.WithdrawListPresenter;
import app.movie.presenter.WithdrawPresenter;
import app.network.view.AwardView;
import app.network.view.LoginView;
import app.network.view.MessageView;
import app.network.view.TaskListView;
import app.network.view.WithdrawListView;
import app.dialog.AnimEndListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogUtils;
import app.dialog.WithdrawItemClickListener;
import app.dialog.WithdrawTypeItemClickListener;
import app.listener.MyTaskBalanceBounceRunnable;
import app.listener.MyTaskAwardListener;
import app.listener.MyTaskTipFlashRunnable;
import app.listener.MyTaskHideClickListener;
import app.listener.MyTaskItemClickListener;
import app.listener.MyTaskLoginClickListener;
import app.listener.MyTaskRefreshListener;
import app.listener.MyTaskShowClickListener;
import app.listener.MyTaskSignClickListener;
import app.listener.MyTaskSignDayClickListener;
import app.listener.MyTaskWithdrawClickListener;
import app.account.AccountStore;
import app.account.award.AwardEvent;
import app.account.award.EmptyEvent;
import app.handler.MyTaskCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyTaskFrg extends NetFragment implements TaskListView, AwardView, MessageView, WithdrawListView, LoginView {
    public final String TAG = MyTaskFrg.class.getSimpleName();
    public View rootView;
    public TaskAdapter taskAdapter;
    public SwipeRefreshLayout refreshLayout;
    public View headerView;
    public TextView signStatusText;
    /**
     * Read only in showWithdrawInfo, which casts it to MyTaskCallback to reach the balance text,
     * so any value set here must be a MyTaskCallback.
     */
    public WithdrawHolder holder;
    public ImageView rewardIcon;
    public AwardPresenter redPacketPresenter;
    public ImageView avatarImage;
    public TextView nicknameText;
    public TextView moneyText;
    public TextView tipText;
    public RecyclerView taskRecycler;
    public BeanAward award;
    public AccountTaskPresenter signInPresenter;
    public AuthPresenter authPresenter;
    /**
     * Chooses both how the withdraw list is requested (spinner or animation dialog) and which
     * option type showWithdrawDialog keeps: type 10 when true, type 20 when false.
     */
    public boolean withdrawMode = false;
    public WithdrawPresenter withdrawPresenter;
    public BeanVoWithdraw selWithdraw;
    public BeanPayType selPayType;
    /**
     * In the shown code this is only ever set to the box-opening animation dialog.
     * showWithdrawList reads it to hold back the withdraw dialog while the animation is still on
     * screen.
     */
    public AlertDialog withdrawDialog;
    /**
     * The last withdraw-list answer. It is null after an empty answer, and the dismiss listener in
     * requestWithdrawList then opens nothing.
     */
    public BeanWithdrawList withdrawList;
    public WithdrawListPresenter withdrawListPresenter;
    /**
     * Mirrors setUserVisibleHint and picks which balance text showWithdrawInfo writes to.
     */
    public boolean visibleToUser;
    public AlertDialog withdrawProgressDialog;
    public BeanTask task;

    /**
     * 提现成功
     */
    @Override
    public void onLoginSuccess() {
        // Clears any loading spinner, closes the dialog still held in withdrawDialog and reloads
        // the tasks so the new balance is shown.
        DialogUtils.dismissLoadingSilently();
        //关闭Dialog
        if (withdrawDialog != null && withdrawDialog.isShowing()) {
            withdrawDialog.dismiss();
        }
        signInPresenter.loadTasks();
        ToastUtils.makeShortToast("提现成功，请注意查收");
    }

    @Override
    public void onAwardFailed(int unknownHost) {
        // Dropping the award keeps a stale result from being reused after a failed request.
        award = null;
    }

    @Override
    public void onTasksFailed(int unknownHost) {
        // Without this the pull-to-refresh spinner would keep turning after a failed load, because
        // only showTasks and this method stop it.
        refreshLayout.setRefreshing(false);
        //显示提现信息
        showWithdrawInfo(AccountStore.getInstance().getConfig().getWithdrawInfo());
    }


    /**
     * 更新用户信息
     */
    public final void updateUserInfo() {
        // The null check lets this run from onResume or setUserVisibleHint before onCreateView has
        // found the header views.
        if (nicknameText != null) {
            nicknameText.setText(AccountStore.getInstance().getAccountInfo().getNickname());
            ViewUtils.loadImage(getActivity(), AccountStore.getInstance().getAccountInfo().getAvatar(), avatarImage);
        }
    }

    public final void bindSignDay(ImageView imageView, TextView textView, BeanSingDay beanSingDay) {
        // A day whose views could not be found is skipped. Otherwise the day label and its
        // red-packet image are always set.
        if (null != imageView && null != textView) {
            textView.setText(beanSingDay.getDay());
            imageView.setImageResource(beanSingDay.getRedRes());
            //今天没签到
            if (beanSingDay.isToday() && !beanSingDay.isSign()) {
                ViewUtils.setOnClick(imageView, new MyTaskSignClickListener(this, beanSingDay));
            } else {
                // Views are rebound on every load, so a listener left from an earlier bind must be
                // cleared once the day is signed or is no longer today.
                imageView.setOnClickListener(null);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public final void showWithdrawInfo(BeanWithdraw info) {
        // A task answer without withdraw info leaves both the header and the cached config
        // unchanged.
        if (info == null) {
            return;
        }
        BeanConfig config = AccountStore.getInstance().getConfig();
        // The info is written into the stored config so that onTasksFailed and later readers of
        // getWithdrawInfo see the latest values.
        config.setWithdrawInfo(info);
        AccountStore.getInstance().saveConfig(config);
        ProgressBar progressBar = headerView.findViewById(R.id.progressbar);
        // With the maximum fixed at 100, getSmallRate is shown as a percentage, so a value of 40
        // fills 40% of the bar.
        progressBar.setMax(100);
        progressBar.setProgress(info.getSmallRate());
        View view = headerView.findViewById(R.id.withdraw_tip_dot);
        // Any running animation on the tip dot is stopped first, and the flash runnable starts a
        // new one 500 ms later, so repeated loads do not stack animations.
        view.clearAnimation();
        new Handler().postDelayed(new MyTaskTipFlashRunnable(this), 500L);
        //不可见时更新头部金额
        if (!visibleToUser) {
            // For example, bigMoney 30 and currMoney 12.5 give left = 17.5, which is above 0, so
            // the tip container is shown. Once currMoney reaches bigMoney, left is 0 or less and
            // the tip is hidden.
            float left = info.getBigMoney() - info.getCurrMoney();
            moneyText.setText(String.format("%s元", info.getCurrMoney()));
            if (left > 0) {
                headerView.findViewById(R.id.tip_view_container).setVisibility(View.VISIBLE);
                tipText.setText(String.format("累积%s元就可提现啦！", info.getBigMoney()));
            } else {
                headerView.findViewById(R.id.tip_view_container).setVisibility(View.GONE);
            }
        } else {//可见时更新回调中的金额
            if (holder != null) {
                // The cast throws ClassCastException if holder is a WithdrawHolder that is not a
                // MyTaskCallback.
                MyTaskCallback myTaskCallback = (MyTaskCallback) holder;
                TextView moneyTxt = myTaskCallback.host.balanceText;
                if (moneyTxt != null) {
                    // The balance is re-read from the config saved above and formatted to two
                    // decimals, so 3.456 is shown as "3.46元".
                    moneyTxt.setText(String.format("%s元", new DecimalFormat("0.00").format(AccountStore.getInstance().getConfig().getWithdrawInfo().getCurrMoney())));
                }
            }
        }
    }

    /**
     * 显示提现对话框
     */
    public final void showWithdrawDialog() {
        FragmentActivity context = getActivity();
        // The dialog reads this captured list. It must not be null here, because getCurrMoney is
        // called on it below.
        BeanWithdrawList list = withdrawList;
        WithdrawDialogCallback dialogCallback = new WithdrawDialogCallback(this);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw, null, false);
        // The layout, gravity, animation and dim are applied after show(), once the dialog has its
        // window. The result is a full-width sheet anchored to the bottom.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(view).setCancelable(true).show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.msg_dialog);
        window.setDimAmount(0.5f);
        TextView moneyTxt = view.findViewById(R.id.money);
        TextView coinTxt = view.findViewById(R.id.desc);
        moneyTxt.setText(new DecimalFormat("0.00").format(list.getCurrMoney()));
        coinTxt.setText(String.format(" ≈ %s个", list.getCurrCoin()));
        TextView actionTxt = view.findViewById(R.id.main_text);
        ImageView adIcon = view.findViewById(R.id.ad_icon);
        RecyclerView withdrawRecycler = view.findViewById(R.id.withdraw_list);
        RecyclerView payTypeRecycler = view.findViewById(R.id.pay_type_list);
        ViewUtils.setOnClick(view.findViewById(R.id.close), new DialogDismissClickListener(dialog));
        withdrawRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        payTypeRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        WapHSpaceItemDecoration hSpaceDecoration = new WapHSpaceItemDecoration(ViewUtils.dp2px(context, 10.0F));
        WapVSpaceItemDecoration vSpaceDecoration = new WapVSpaceItemDecoration(ViewUtils.dp2px(context, 10.0F));
        withdrawRecycler.addItemDecoration(hSpaceDecoration);
        withdrawRecycler.addItemDecoration(vSpaceDecoration);
        payTypeRecycler.addItemDecoration(hSpaceDecoration);
        payTypeRecycler.addItemDecoration(vSpaceDecoration);
        // This local list shadows the field withdrawList for the rest of the method, so the field
        // is reached only through list. Options whose type matches neither mode are dropped.
        ArrayList<BeanVoWithdraw> withdrawList = new ArrayList<>();
        for (BeanVoWithdraw vo : list.getWithdrawList()) {
            if (withdrawMode && vo.getType() == 10) {
                withdrawList.add(vo);
            } else {
                if (!withdrawMode && vo.getType() == 20) {
                    withdrawList.add(vo);
                }
            }
        }
        // The first kept option is preselected, and the action text follows its state in this
        // order: "can withdraw", then "already withdrawn today", then an ad-count prompt if it
        // requires ads, otherwise a money-gap prompt. If nothing was kept, the layout's own text
        // stays.
        if (withdrawList.size() > 0) {
            withdrawList.get(0).setSel(true);
            if (withdrawList.get(0).isCan()) {
                adIcon.setVisibility(View.GONE);
                actionTxt.setText("去提现");
            } else {
                if (withdrawList.get(0).isWithdrawn()) {
                    adIcon.setVisibility(View.VISIBLE);
                    actionTxt.setText("今日已提现，观看视频继续获取红包奖励");
                } else {
                    if (withdrawList.get(0).isCan()) {
                        adIcon.setVisibility(View.GONE);
                        actionTxt.setText("去提现");
                    } else {
                        adIcon.setVisibility(View.VISIBLE);
                        if (withdrawList.get(0).getAdNum() > 0) {
                            // The remaining count is adNum minus successNum. For example, 5
                            // required and 2 watched prompts the user to watch 3 more videos.
                            actionTxt.setText(String.format("再观看%s个视频就可以提现了，立即观看", withdrawList.get(0).getAdNum() - withdrawList.get(0).getSuccessNum()));
                        } else {
                            // The gap is the option's amount minus the current balance. For
                            // example, 1.00 − 0.35 prints as "0.65".
                            float left = withdrawList.get(0).getMoney() - list.getCurrMoney();
                            actionTxt.setText(String.format("仅差%s元就可以提现了，立即赚钱", new DecimalFormat("0.00").format(left)));
                        }
                    }
                }
            }
        }
        //默认选中第一个支付方式
        if (list.getPayList().size() > 0) {
            // Selection is set on the beans inside the withdraw-list answer itself, so they stay
            // selected if the same answer is shown again.
            list.getPayList().get(0).setSel(true);
        }
        WithdrawAdapter withdrawAdapter = new WithdrawAdapter(withdrawList);
        withdrawRecycler.setAdapter(withdrawAdapter);
        WithdrawTypeAdapter typeAdapter = new WithdrawTypeAdapter(list.getPayList());
        payTypeRecycler.setAdapter(typeAdapter);
        // Each adapter gets its own listener for changing the selection. The option listener also
        // gets the ad icon and the action text so it can refresh them for the newly picked option.
        withdrawAdapter.setOnItemClickListener(new WithdrawItemClickListener(withdrawAdapter, adIcon, actionTxt, list));
        typeAdapter.setOnItemClickListener(new WithdrawTypeItemClickListener(typeAdapter));
        // The action button receives both adapters to read the selected option and pay type, and
        // dialogCallback to report back to this fragment.
        ViewUtils.setOnClick(view.findViewById(R.id.actionBtn), new app.dialog.WithdrawClickListener(withdrawAdapter, typeAdapter, dialogCallback, dialog));
    }

    public final void requestWithdrawList() {
        // Without a login no request is made, and the user is sent to the login or profile screen
        // instead.
        if (AccountStore.getInstance().getAccountInfo().isLogined() == false) {
            LoginAct.launchProfileOrLogin(getActivity());
            return;
        }
        if (!withdrawMode) {
            // The spinner shown here is dismissed by showWithdrawList, showEmptyWithdrawList or
            // showMessage.
            DialogUtils.showLoading(getActivity(), "", false);
        } else {
            FragmentActivity context = getActivity();
            DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The animation dialog and the request race each other. If the list has
                    // already arrived, the dialog opens here; a failed or empty answer opens
                    // nothing. Otherwise a loading dialog waits for showWithdrawList.
                    if (withdrawListPresenter.finished) {
                        if (withdrawList != null) {
                            showWithdrawDialog();
                        }
                    } else {
                        DialogUtils.showLoading(getActivity(), "", false);
                    }
                }
            };
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_box, null, false);
            // The dialog cannot be cancelled, so it closes only by being dismissed in code, which
            // is what runs the dismiss listener above.
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(view).setCancelable(false).show();
            dialog.setOnDismissListener(listener);

            String asset = "manhe/manhe.json";
            String imageAssets = "manhe/images";
            LottieAnimationView animationView = view.findViewById(R.id.lottie_view);
            animationView.setAnimation(asset);
            animationView.setRepeatCount(0);
            if (!TextUtils.isEmpty(imageAssets)) {
                animationView.setImageAssetsFolder(imageAssets);
            }
            animationView.addAnimatorListener(new AnimEndListener(true, dialog));
            animationView.playAnimation();
            // Storing the animation dialog here is what lets showWithdrawList skip opening the
            // withdraw dialog while the animation is still showing.
            withdrawDialog = dialog;
        }
        // The flag is cleared before the call is queued, so a dismiss that happens before the
        // answer arrives shows a loading dialog instead of reusing an earlier result.
        withdrawListPresenter.finished = false;
        Call<ResData<BeanWithdrawList>> call = ApiFactory.create(ApiService.class, "https://api.example").withdrawList();
        RequestHelper.enqueue(withdrawListPresenter.listModel, call);
    }

    /**
     * 显示奖励对话框
     */
    public final void showRewardDialog() {
        // The listener is handed this fragment so it can call back into it when the reward dialog
        // is used.
        DialogUtils.showWithdrawDialog(getActivity(), new MyTaskAwardListener(this));
    }

    /**
     * 显示奖励信息
     *
     * @param award
     */
    @Override
    public void showAward(BeanAward award) {
        this.award = award;
        // Unless the reward-video manager reports idle, the award is only stored and neither the
        // reload nor the toast happens.
        if (RewardVideoManager.getInstance().idle) {
            signInPresenter.loadTasks();
            if (award.isStatus()) {
                EventBus.getInstance().post(new AwardEvent(false, this.award, moneyText, rewardIcon));
            } else {
                ToastUtils.makeShortToast(award.getDesc());
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Shared failure path: closes whichever loading dialog is up and shows the server message.
        DialogUtils.dismissLoadingSilently();
        ToastUtils.makeShortToast(msg);
    }

    @Override
    public void showEmptyWithdrawList() {
        // Clearing the list stops the animation dialog's dismiss listener from opening a withdraw
        // dialog.
        withdrawList = null;
        DialogUtils.dismissLoadingSilently();
    }

    /**
     * 事件监听器
     */
    public EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            // Only EmptyEvent is handled, and it reloads the task list. Other events are ignored.
            if (event instanceof EmptyEvent) {
                signInPresenter.loadTasks();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tab layout is inflated without a parent, and the returned view is this fragment's
        // root.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frag_task, null, false);

        //注册事件监听
        EventBus.getInstance().register(eventListener);

        // All presenters share the fragment's worker manager and report back to this object
        // through its view interfaces.
        withdrawPresenter = new WithdrawPresenter(getWorkerManager(), this);
        withdrawListPresenter = new WithdrawListPresenter(getWorkerManager(), this);
        authPresenter = new AuthPresenter(getWorkerManager(), this);
        redPacketPresenter = new AwardPresenter(getWorkerManager(), this);
        signInPresenter = new AccountTaskPresenter(getWorkerManager(), this);
        taskAdapter = new TaskAdapter(new ArrayList<>());
        taskAdapter.setOnItemClickListener(new MyTaskItemClickListener(this));

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_my_task, null, false);
        // The nickname and avatar views must be found before updateUserInfo runs, because it
        // writes to them.
        moneyText = headerView.findViewById(R.id.main_text);
        rewardIcon = headerView.findViewById(R.id.reward_icon);
        tipText = headerView.findViewById(R.id.tip_text);
        nicknameText = headerView.findViewById(R.id.nickname);
        avatarImage = headerView.findViewById(R.id.avatar);
        //初始化用户信息
        updateUserInfo();
        signStatusText = headerView.findViewById(R.id.continue_sign_days);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        taskRecycler = rootView.findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        taskRecycler.setLayoutManager(manager);
        // The header goes into the adapter before it is attached, so the task list is drawn below
        // it as the first row.
        taskAdapter.addHeaderView(headerView);
        taskRecycler.setAdapter(taskAdapter);

        LinearLayout bannerContainer = headerView.findViewById(R.id.banner_container);
        //加载Banner广告
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        FragmentActivity activity = getActivity();
        // A banner load starts only when the config yields an advert for this slot, shown at
        // 320×50 in the header's container.
        BeanAdvert banner = AccountStore.getInstance().getConfig().getSpaceBySid(1006).getUnionByUid(1002).getAdBytype(4);
        if (banner != null) {
            bannerAdManager.loadBannerAd(activity, banner, 1006, bannerContainer, 320.0F, 50.0F);
        }

        // Refresh, withdraw, red-packet, login and hide actions are each handed this fragment and
        // call back into it.
        refreshLayout.setOnRefreshListener(new MyTaskRefreshListener(this));
        ViewUtils.setOnClick(headerView.findViewById(R.id.drawCashIcon), new MyTaskWithdrawClickListener(this));
        ViewUtils.setOnClick(headerView.findViewById(R.id.red_packet_btn), new MyTaskShowClickListener(this));
        ViewUtils.setOnClick(headerView.findViewById(R.id.login_btn), new MyTaskLoginClickListener(this));
        ViewUtils.setOnClick(headerView.findViewById(R.id.btn_hide), new MyTaskHideClickListener(this));
        // The spinner starts here. showTasks or onTasksFailed stops it.
        refreshLayout.setRefreshing(true);
        signInPresenter.loadTasks();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getInstance();
        try {
            // Removal goes straight to the bus's listener collection, and anything thrown while
            // removing is ignored.
            eventBus.listeners.remove(eventListener);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showLoginError(String msg) {
        // The loading dialog is closed before the message shows, so a failed step in the withdraw
        // flow does not leave it on screen.
        DialogUtils.dismissLoadingSilently();
        ToastUtils.makeShortToast(msg);
    }

    /**
     * 更新用户信息
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the checks below so that showWithdrawInfo, run by the reload, writes to
        // the matching balance text.
        this.visibleToUser = isVisibleToUser;
        // This can run before onCreateView, so headerView and signInPresenter are null-checked.
        // The balance bounce is queued only when the accumulate tip is showing.
        if (isVisibleToUser) {
            //请求余额动画跳一下
            if (headerView != null && headerView.findViewById(R.id.tip_view_container).getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(new MyTaskBalanceBounceRunnable(this), 500L);
            }
            if (signInPresenter != null) {
                signInPresenter.loadTasks();
            }
            //可见了更新信息
            updateUserInfo();
        }
    }

    /**
     * 任务加载完成
     *
     * @param taskListInfo
     */
    @Override
    public void showTasks(BeanAccountTask taskListInfo) {
        // The spinner stops before the null check, so a null answer still ends the refresh.
        refreshLayout.setRefreshing(false);
        if (taskListInfo == null) {
            return;
        }
        //判断今天是否签到
        if (taskListInfo.isTodaySign()) {
            // The label becomes a button below for the whole sign-in list, whichever text it
            // shows.
            signStatusText.setText("签到成功，领取更多红包");
        } else {
            signStatusText.setText("还未签到，去签到领取红包");
        }
        //给当前按键添加事件
        ViewUtils.setOnClick(signStatusText, new MyTaskSignDayClickListener(this, taskListInfo));
        //签到七天
        List<BeanSingDay> beanSingDays = taskListInfo.getSignDayList();
        if (beanSingDays != null && beanSingDays.size() > 0) {
            // Up to seven entries are bound in order to the fixed day slots, and any after the
            // seventh are ignored. The lookups go through rootView, so they find the header views
            // only while the header is attached, and bindSignDay skips any that are missing.
            for (int i = 0; i < beanSingDays.size(); i++) {
                BeanSingDay item = beanSingDays.get(i);
                if (i == 0) {
                    ImageView day1ImageView = rootView.findViewById(R.id.day_1_icon);
                    TextView day1TextView = rootView.findViewById(R.id.day_1);
                    bindSignDay(day1ImageView, day1TextView, item);
                } else if (i == 1) {
                    ImageView day2ImageView = rootView.findViewById(R.id.day_2_icon);
                    TextView day2TextView = rootView.findViewById(R.id.day_2);
                    bindSignDay(day2ImageView, day2TextView, item);
                } else if (i == 2) {
                    ImageView day3ImageView = rootView.findViewById(R.id.day_3_icon);
                    TextView day3TextView = rootView.findViewById(R.id.day_3);
                    bindSignDay(day3ImageView, day3TextView, item);
                } else if (i == 3) {
                    ImageView day4ImageView = rootView.findViewById(R.id.day_4_icon);
                    TextView day4TextView = rootView.findViewById(R.id.day_4);
                    bindSignDay(day4ImageView, day4TextView, item);
                } else if (i == 4) {
                    ImageView day5ImageView = rootView.findViewById(R.id.day_5_icon);
                    TextView day5TextView = rootView.findViewById(R.id.day_5);
                    bindSignDay(day5ImageView, day5TextView, item);
                } else if (i == 5) {
                    ImageView day6ImageView = rootView.findViewById(R.id.day_6_icon);
                    TextView day6TextView = rootView.findViewById(R.id.day_6);
                    bindSignDay(day6ImageView, day6TextView, item);
                } else if (i == 6) {
                    ImageView day7ImageView = rootView.findViewById(R.id.day_7_icon);
                    TextView day7TextView = rootView.findViewById(R.id.day_7);
                    bindSignDay(day7ImageView, day7TextView, item);

                }
            }
        }
        //任务列表
        List<BeanTask> taskList = taskListInfo.getTaskList();
        // An empty or missing task list keeps the tasks already shown.
        if (taskList != null && taskList.size() > 0) {
            taskAdapter.setNewData(taskList);
        }
        //提现信息
        showWithdrawInfo(taskListInfo.getWithdrawInfo());
    }

    @Override
    public void showWithdrawList(BeanWithdrawList list) {
        // The list is stored even while the animation dialog is up, so its dismiss listener can
        // open the withdraw dialog later. A null list or a showing animation dialog opens nothing
        // here.
        withdrawList = list;
        DialogUtils.dismissLoadingSilently();
        //显示提现对话框
        if (list != null && (withdrawDialog == null || !withdrawDialog.isShowing())) {
            showWithdrawDialog();
        }
    }

    @Override
    public void onAuthSuccess() {
        // Clears the earlier spinner and shows a new one for the withdraw request, which ends in
        // onLoginSuccess on success or in showMessage or showLoginError on failure.
        DialogUtils.dismissLoadingSilently();
        DialogUtils.showLoading(getActivity(), "正在发起提现...", false);
        // Both selPayType and selWithdraw must already be set, otherwise this throws.
        withdrawPresenter.requestWithdraw(selPayType.getType(), selWithdraw.getId(), selPayType.getId());
    }

    /**
     * Empty marker type. The only use in this code casts it to MyTaskCallback.
     */
    public interface WithdrawHolder {

    }
}
