/*
 * Runs the four-tab home screen and ties it to account data, ad preloading, reward grants,
 * withdraw info and version checks. initViews builds the views and presenters, preloads
 * full-screen adverts and registers eventListener on the EventBus. It asks for permissions only if
 * it has not already done so the same day, then requests the version last. showVersion and
 * showVersionUrl either show an update dialog or go on to showNewUserAward. An AwardEvent stores
 * the reward and requests withdraw info, whose reply in showWithdraw calls updateBalance;
 * reward-video results arrive in showAward or onAwardFailed through pendingAward.
 */
package com.brimelor.video.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brimelor.video.R;
import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.request.ReqDevice;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.brimelor.video.bean.response.BeanAward;
import com.brimelor.video.bean.response.BeanSpace;
import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.bean.response.BeanUnionAdvert;
import com.brimelor.video.bean.response.BeanVersion;
import com.brimelor.video.bean.response.BeanWithdraw;
import com.brimelor.video.frg.MeFrg;
import com.brimelor.video.frg.MyTaskFrg;
import com.brimelor.video.frg.SongFrg;
import com.brimelor.video.frg.VideoFrg;
import com.brimelor.video.service.UpdateService;
import com.brimelor.video.view.FloatImageView;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;
import com.lib.sheriff.util.ToastUtils;
import com.alralin.business.main.HomePagerAdapter;
import com.alralin.common.ui.widget.NoScrollViewPager;

import app.handler.WithdrawDialogClickListener;
import app.feedback.ui.NoOpClickListener;
import app.handler.LoginClick;
import app.handler.MeFragmentCallback;
import app.handler.MyTaskCallback;
import app.handler.DownloadProgressRunnable;
import app.handler.TabSwitchClickListener;
import app.handler.WithdrawRewardClick;
import app.ad.FullScreenAdManager;
import app.ad.RewardVideoManager;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.AwardView;
import app.network.view.EmptyNetView;
import app.network.view.VersionView;
import app.network.view.WithdrawInfoView;
import app.movie.presenter.AppUpdatePresenter;
import app.movie.presenter.AwardPresenter;
import app.movie.presenter.IdlePresenter;
import app.movie.presenter.VersionPresenter;
import app.movie.presenter.WithdrawInfoPresenter;
import app.account.AccountStore;
import app.account.award.AwardEvent;
import app.account.award.RewardParams;
import app.dialog.AgreementCheckListener;
import app.dialog.DialogUtils;
import app.dialog.PrivacyPolicyClickListener;
import app.dialog.SoundPlayer;
import app.dialog.UpdateDialog;
import app.dialog.UserAgreementLinkClickListener;
import app.device.AppPrefs;
import app.eventbus.Event;
import app.eventbus.EventBus;
import app.eventbus.EventListener;
import app.util.RequestHelper;
import app.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the award, withdraw-info and version presenters, each created in initViews
 * with this activity passed as its view.
 */
public class MainAct extends BaseActivity implements AwardView, WithdrawInfoView, EmptyNetView, VersionView {

    public static final int TAG_CONST = 0;

    /**
     * Filled in initViews with five permissions; the whole array is passed on every request, not
     * just the denied entries.
     */
    public String[] permissions;
    /**
     * Each pair holds the (unselected, selected) icon ids for one tab, indexed by tab position.
     * The tab listener uses first on unselect and second on select or reselect.
     */
    public List<Pair<Integer, Integer>> tabIcons = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Request code sent with each permission request; onRequestPermissionsResult only forwards to
     * super, so it is never compared here.
     */
    public int permissionRequestCode = 10000;
    /**
     * Cleared and refilled with the permissions not yet granted each time the daily check in
     * initViews runs.
     */
    public ArrayList<String> deniedPermissions = new ArrayList<>();
    public FloatImageView floatImage;
    public SongFrg songFrg;
    /**
     * Award from the last AwardEvent. showWithdraw and updateBalance(true) read its fields, so a
     * withdraw reply has to follow an AwardEvent.
     */
    public BeanAward rewardAward;
    public TextView rewardText;
    public ImageView rewardIcon;
    public ImageView avatarView;
    /**
     * Bound in initViews before the first updateBalance(false) call, which writes the balance into
     * it.
     */
    public TextView balanceText;
    //award
    public BeanAward pendingAward;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; 0 means there has
     * been none yet.
     */
    public long lastBackPressTime;
    /**
     * Its loading flag is checked in the reward callback's onClose, so the result is not acted on
     * while an award request is still running.
     */
    public AwardPresenter awardPresenter;
    //version
    public VersionPresenter updatePresenter;
    //withdrawInfo
    public WithdrawInfoPresenter withdrawInfoPresenter;
    //手动检测更新
    public boolean manualCheckUpdate = false;
    public boolean fromWithdraw = false;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public MeFrg meFrg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * Registered in initViews and removed in onDestroy. An AwardEvent stores its award and views,
     * shows the loader and requests withdraw info; the reply arrives in showWithdraw or
     * onWithdrawInfoFailed, and both dismiss the loader. A RewardParams event is handed to a
     * DownloadProgressRunnable through runOnUiThread.
     */
    public EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AwardEvent) {
                AwardEvent messageEvent = (AwardEvent) event;
                fromWithdraw = messageEvent.granted;
                rewardAward = messageEvent.award;
                rewardText = messageEvent.labelView;
                rewardIcon = messageEvent.iconView;
                showLoading("");
                withdrawInfoPresenter.requestWithdrawInfo();
            } else if (event instanceof RewardParams) {
                runOnUiThread(new DownloadProgressRunnable(event));
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE};
        // Sets the "isallow" preference to true. PersonalListActivity checks this flag before it
        // reads the OS version.
        AppPrefs.getInstance().prefs.edit().putBoolean("isallow", true).apply();
        updatePresenter = new VersionPresenter(getWorkerManager(), this);
        withdrawInfoPresenter = new WithdrawInfoPresenter(getWorkerManager(), this);
        avatarView = findViewById(R.id.avatar_view);
        // An empty avatar URL leaves the view's default image here; onResume reloads without this
        // check.
        if (!TextUtils.isEmpty(AccountStore.getInstance().getAccountInfo().getAvatar())) {
            ViewUtils.loadImage(this, AccountStore.getInstance().getAccountInfo().getAvatar(), avatarView);
        }
        balanceText = findViewById(R.id.balance_amount);
        // Writes the cached balance, or does nothing if no withdraw info is stored yet.
        updateBalance(false);
        awardPresenter = new AwardPresenter(getWorkerManager(), this);
        //ad
        FullScreenAdManager.getInstance().advert = AccountStore.getInstance().getConfig().getSpaceBySid(1003).getUnionByUid(1002).getAdBytype(3);
        // Walks every space, then each of its unions, then each advert, skipping null or empty
        // lists at any level. Each type-3 advert whose id is not yet a key in
        // FullScreenAdManager.ads is preloaded. An id already present is skipped.
        List<BeanSpace> spaces = AccountStore.getInstance().getConfig().getSpaces();
        if (spaces != null && spaces.size() > 0) {
            for (BeanSpace space : spaces) {
                List<BeanUnionAdvert> unionAdverts = space.getUnionAdverts();
                if (unionAdverts == null || unionAdverts.size() <= 0) {
                    continue;
                }
                for (BeanUnionAdvert unionAdvert : unionAdverts) {
                    List<BeanAdvert> adverts = unionAdvert.getAdverts();
                    if (adverts == null || adverts.size() <= 0) {
                        continue;
                    }
                    for (BeanAdvert advert : adverts) {
                        if (advert.getType() == 3 && FullScreenAdManager.getInstance().ads.get(advert.getAdvertId()) == null) {
                            // The report request carries the advert together with the ids of the
                            // space and union that hold it.
                            FullScreenAdManager.getInstance().preloadAd(this, new ReqReportAd(advert, space.getSpaceId(), unionAdvert.getUnionId()));
                        }
                    }
                }
            }
        }
        // Both float views start visible, matching tab 0, which is selected first.
        floatImage = findViewById(R.id.float_image);
        floatImage.setVisibility(View.VISIBLE);
        findViewById(R.id.float_image2).setVisibility(View.VISIBLE);
        ViewUtils.setOnClick(findViewById(R.id.ll_account), new TabSwitchClickListener(this));
        ViewUtils.setOnClick(avatarView, new LoginClick(this));
        ViewUtils.setOnClick(floatImage, new WithdrawDialogClickListener(this));
        ViewUtils.loadDrawable(this, R.mipmap.som_float_drag2, floatImage);
        EventBus.getInstance().register(eventListener);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Pages, tabTitles and tabIcons each get one entry per tab in the same order, so index i
        // in all three lists refers to the same tab.
        List<Fragment> fragmentList = new ArrayList<>();
        VideoFrg videoFragment = new VideoFrg();
        fragmentList.add(videoFragment);
        tabTitles.add("刷剧");
        tabIcons.add(new Pair<Integer, Integer>(R.mipmap.som_tab1_unselect, R.mipmap.som_tab1_select));
        songFrg = new SongFrg();
        fragmentList.add(songFrg);
        tabTitles.add("猜歌");
        tabIcons.add(new Pair<Integer, Integer>(R.mipmap.som_tab4_unselect, R.mipmap.som_tab4_select));
        MyTaskFrg myTaskFrg = new MyTaskFrg();
        // MyTaskFrg and MeFrg get callback objects that hold this activity, so their actions can
        // reach it.
        myTaskFrg.holder = new MyTaskCallback(MainAct.this);
        fragmentList.add(myTaskFrg);
        tabTitles.add("福利");
        tabIcons.add(new Pair<Integer, Integer>(R.mipmap.som_tab2_unselect, R.mipmap.som_tab2_select));
        meFrg = MeFrg.newInstance();
        meFrg.setListener(new MeFragmentCallback(MainAct.this));
        fragmentList.add(meFrg);
        tabTitles.add("我的");
        tabIcons.add(new Pair<Integer, Integer>(R.mipmap.som_tab3_unselect, R.mipmap.som_tab3_select));

        final HomePagerAdapter adapter = new HomePagerAdapter(fragmentList, MainAct.this.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit equals the page count of 4, so every page stays alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Returning true consumes every touch, so swiping never changes the page; only the tabs
        // do.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.setIcon(tabIcons.get(tab.getPosition()).second);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setIcon(tabIcons.get(tab.getPosition()).second);
                // The float buttons show only while the tab position, which indexes tabIcons, is 0 or 1.
                // Those are the first two pages added.
                if (tab.getPosition() < 2) {
                    findViewById(R.id.float_image2).setVisibility(View.VISIBLE);
                    floatImage.setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.float_image2).setVisibility(View.GONE);
                    floatImage.setVisibility(View.GONE);
                }
                // The screen is kept on only while the position is 1, the 猜歌 page. Leaving that page clears
                // the flag again.
                if (tab.getPosition() == 1) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(tabIcons.get(tab.getPosition()).first);
            }
        };
        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener);

        // setupWithViewPager fills tabs from the adapter. removeAllTabs then drops them, and the
        // loop adds tabs with custom icons and titles in their place.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setIcon(tabIcons.get(i).first);
            tab.setText(tabTitles.get(i));
            // Only the first tab added is selected, because the tab count is 0 at that moment.
            // Selecting it fires the listener, which shows the float views and clears
            // keep-screen-on.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        // The stored time defaults to 0, which is not today, so the check runs on the first
        // launch. After that it runs again only on a later day.
        if (!DateUtils.isToday(AccountStore.getInstance().prefs.preferences.getLong("check_permissiontime", 0L))) {
            deniedPermissions.clear();
            for (String permiss : permissions) {
                // A request is issued for each denied permission inside the loop, and once more
                // below if any were denied.
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(MainAct.this, permiss)) {
                    deniedPermissions.add(permiss);
                    ActivityCompat.requestPermissions(MainAct.this, permissions, permissionRequestCode);
                }
            }
            if (deniedPermissions.size() > 0) {
                ActivityCompat.requestPermissions(MainAct.this, permissions, permissionRequestCode);
            }
            // The time is stamped whether or not any permission was denied, so a denial is asked
            // about again only on a later day.
            AccountStore.getInstance().prefs.preferences.edit().putLong("check_permissiontime", System.currentTimeMillis()).apply();
        }
        //上报设备信息
        if (AccountStore.getInstance().getConfig().isReportInfo()) {
            // The device report is enqueued on the IdlePresenter's model, and its reply is not
            // used in this class.
            IdlePresenter idlePresenter = new IdlePresenter(getWorkerManager(), this);
            ReqDevice reqDevice = new ReqDevice();
            retrofit2.Call<ResData<ResMsg>> call = ApiFactory.create(ApiService.class, "https://api.example").deviceInfo(reqDevice);
            RequestHelper.enqueue(idlePresenter.model, call);
        }
        // Requested last. showNewUserAward is reached from the version reply, either directly or
        // when the update dialog is dismissed.
        updatePresenter.requestVersion();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Does nothing unless the config enables the new-user award. Otherwise it sets first_open to
     * false and shows a centred dialog with agreement links and a checkbox. The submit button's
     * AgreementCheckListener gets the checkbox, the dialog and adCallback. When adCallback runs it
     * loads a reward video, or calls onClose(false, ...) right away if no advert is set, which
     * does nothing because reward is false.
     */
    public final void showNewUserAward() {
        if (AccountStore.getInstance().getConfig().getConfigs().isNewUserAward()) {
            AccountStore.getInstance().prefs.preferences.edit().putBoolean("first_open", false).apply();
            final DialogUtils.TaskRewardCallback adCallback = new DialogUtils.TaskRewardCallback() {
                @Override
                public void onTaskResult(BeanTask task) {
                    RewardVideoManager rewardManager = RewardVideoManager.getInstance();
                    RewardVideoManager.RewardCallback rewardCallback = new RewardVideoManager.RewardCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onReward(boolean success, int code, Bundle bundle, long id, long pid) {
                            // Each onReward call sends an award request with from 40, using the id
                            // argument as the time and pid as the product id.
                            ReqAward reqAward = new ReqAward();
                            reqAward.setFrom(40);
                            reqAward.setTime(id);
                            reqAward.setProductId(pid);
                            awardPresenter.requestAward(reqAward);
                        }

                        @Override
                        public void onClose(boolean reward, long id) {
                            // Acts only if a reward was granted and no award request is loading.
                            // pendingAward, set by showAward or cleared by onAwardFailed, then
                            // decides the result. Null shows the error toast, and a true status
                            // posts an AwardEvent that this activity's own listener also receives.
                            // Any other status toasts the award's description.
                            if (reward && !awardPresenter.loading) {
                                if (pendingAward == null) {
                                    ToastUtils.makeShortToast("奖励下发异常");
                                } else if (pendingAward.isStatus()) {
                                    EventBus.getInstance().post(new AwardEvent(false, pendingAward));
                                } else {
                                    ToastUtils.makeShortToast(pendingAward.getDesc());
                                }
                            }
                        }
                    };
                    // With no reward advert configured, the flow ends at once without showing
                    // anything.
                    if (rewardManager.advert == null) {
                        rewardCallback.onClose(false, System.currentTimeMillis());
                    } else {
                        // The extra data names the advert to play and tags the request with from
                        // 40, the same value used in onReward.
                        ReqAdExtraVo extraVo = new ReqAdExtraVo();
                        extraVo.setProductId(rewardManager.advert.getProductId());
                        extraVo.setAdvertId(rewardManager.advert.getAdvertId());
                        extraVo.setFrom(40);
                        rewardManager.loadAd(MainAct.this, extraVo, rewardCallback);
                    }
                }
            };
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_open_app_layout, null, false);
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog)
                    .setView(view)
                    .setCancelable(true)
                    .show();
            // The reward sound plays only if the dialog is actually showing after show() returns.
            if (alertDialog.isShowing()) {
                SoundPlayer.getInstance().playOneShot(R.raw.gold_reward);
            }
            // Window settings are applied after show(): full width, content height, centred, with
            // a 0.5 dim behind.
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Window dialogWindow = alertDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            dialogWindow.setDimAmount(0.5F);
            //click
            ViewUtils.setOnClick(view.findViewById(R.id.tv_user_agreement), new UserAgreementLinkClickListener(this));
            ViewUtils.setOnClick(view.findViewById(R.id.tv_private_agreement), new PrivacyPolicyClickListener(this));
            CheckBox checkBox = view.findViewById(R.id.check_box);
            ViewUtils.setOnClick(view.findViewById(R.id.tv_submit), new AgreementCheckListener(checkBox,this,adCallback,alertDialog));
        }
    }

    /**
     * With false, it writes the cached current money with two decimals, e.g. 1.5 becomes "1.50元".
     * With true, it shows the reward overlay for rewardAward: 0.1 or more is shown as money (0.25
     * gives "+0.25元") and anything less as coins. An award whose from value is 23 also plays the
     * scale animation. It returns early when no withdraw info is cached.
     */
    public final void updateBalance(boolean isRewarding) {
        final BeanWithdraw info = AccountStore.getInstance().getConfig().getWithdrawInfo();
        if (info == null) {
            return;
        }
        if (isRewarding) {
            BeanWithdraw withdrawForClick = AccountStore.getInstance().getConfig().getWithdrawInfo();
            findViewById(R.id.reward_layout).setVisibility(View.VISIBLE);
            // Giving the overlay a click listener makes it clickable, so taps on it stop there
            // instead of reaching the views behind it.
            findViewById(R.id.reward_layout).setOnClickListener(NoOpClickListener.instance);
            TextView updateText = findViewById(R.id.tv_reward_val);
            if (rewardAward.getMoney() >= 0.1f) {
                updateText.setText(String.format("+%s元", new DecimalFormat("0.00").format(rewardAward.getMoney())));
            } else {
                updateText.setText(String.format("+%s金币", rewardAward.getCoin()));
            }
            // The effect layer is hidden and its animation cleared for any other from value, so an
            // animation from an earlier from-23 award does not carry over.
            if (rewardAward.getFrom() == 23) {
                findViewById(R.id.layoutUpEffect).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutUpEffect).startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_effect));
            } else {
                findViewById(R.id.layoutUpEffect).setVisibility(View.GONE);
                findViewById(R.id.layoutUpEffect).clearAnimation();
            }
            // The withdraw info read at this moment is passed to the claim button's handler.
            ViewUtils.setOnClick(findViewById(R.id.tv_get_reward), new WithdrawRewardClick(this, withdrawForClick));
        } else {
            balanceText.setText(String.format("%s元", new DecimalFormat("0.00").format(info.getCurrMoney())));
        }
    }

    @Override
    public void onWithdrawInfoFailed(int unknownHost) {
        dismissLoading();
    }

    @Override
    public void onAwardFailed(int unknownHost) {
        pendingAward = null;
        if (RewardVideoManager.getInstance().idle) {
            ToastUtils.makeShortToast("奖励下发异常");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (avatarView != null) {
            ViewUtils.loadImage(this, AccountStore.getInstance().getAccountInfo().getAvatar(), avatarView);
        }
    }

    @Override
    public void showVersion(BeanVersion version) {
        DialogUtils.dismissLoadingSilently();
        if (version.isNeedUpdate()) {
            if (manualCheckUpdate) {
                // On dismiss it reports whether the update was clicked through a new
                // AppUpdatePresenter with an empty view, then resets manualCheckUpdate.
                UpdateDialog.getInstance().show(this, version).setOnDismissListener(dialog -> {
                    if (!manualCheckUpdate) {
                        showNewUserAward();
                    }
                    if (version.isNeedUpdate()) {
                        new AppUpdatePresenter(getWorkerManager(), new EmptyNetView() {
                        }).submitUpdateStatus(UpdateDialog.getInstance().version.isClickload());
                    }
                    manualCheckUpdate = false;
                });
            } else if (version.getUpdateType() == 2 || !DateUtils.isToday(AccountStore.getInstance().prefs.preferences.getLong("show_updateversion_time", 0L))) {
                AccountStore.getInstance().prefs.preferences.edit().putLong("show_updateversion_time", System.currentTimeMillis()).apply();
                UpdateDialog.getInstance().show(this, version).setOnDismissListener(dialog -> {
                    if (!manualCheckUpdate) {
                        showNewUserAward();
                    }
                    if (version.isNeedUpdate()) {
                        new AppUpdatePresenter(getWorkerManager(), new EmptyNetView() {
                        }).submitUpdateStatus(UpdateDialog.getInstance().version.isClickload());
                    }
                    manualCheckUpdate = false;
                });
            } else {
                showNewUserAward();
            }

        } else {
            // With no update, an automatic check goes on to the new-user award, while a manual
            // check only shows the up-to-date toast.
            if (!manualCheckUpdate) {
                showNewUserAward();
            } else {
                ToastUtils.makeShortToast("当前已是最新版本");
            }
            manualCheckUpdate = false;
        }
    }

    @Override
    public void showVersionUrl(String url) {
        DialogUtils.dismissLoadingSilently();
        if (manualCheckUpdate) {
            ToastUtils.makeShortToast(url);
        } else {
            showNewUserAward();
        }
        manualCheckUpdate = false;
    }

    @Override
    public void showAward(BeanAward award) {
        pendingAward = award;
        // The null case is tested first, so the later branches never dereference a null award.
        if (RewardVideoManager.getInstance().idle && pendingAward == null) {
            ToastUtils.makeShortToast("奖励下发异常");
        } else if (RewardVideoManager.getInstance().idle && pendingAward.isStatus()) {
            EventBus.getInstance().post(new AwardEvent(false, pendingAward));
        } else if (RewardVideoManager.getInstance().idle && !pendingAward.isStatus()) {
            ToastUtils.makeShortToast(pendingAward.getDesc());
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime != 0 && currentTime - lastBackPressTime <= 3000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = currentTime;
            ToastUtils.makeShortToast("再按一次退出程序");
        }
    }

    @Override
    public void showWithdraw(BeanWithdraw withdrawBean) {
        dismissLoading();
        updateBalance(rewardAward.getFrom() != 10);
    }

    @Override
    public void onDestroy() {
        // Stops UpdateService before the base class is torn down.
        stopService(new Intent(this, UpdateService.class));
        super.onDestroy();
        EventBus eventBus = EventBus.getInstance();
        // The listener is removed straight from the bus's list, and any Throwable from that
        // removal is ignored so destruction carries on.
        try {
            eventBus.listeners.remove(eventListener);
        } catch (Throwable e) {
        }
    }


}
