/*
 * Shows the signed-in user's profile: nickname, account id and a sharp avatar over a blurred copy
 * of the same image. It also offers entry points for settings, sign-out and feedback, plus
 * withdraw and history when they are allowed. Each click goes to a small listener class that holds
 * this activity. When the cancel-account request succeeds, onSubmitSuccess clears the stored
 * account, logs out of the login helper if it is ready, and schedules a restart task.
 */
package com.brimelor.video.act;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.video.R;
import com.lib.sheriff.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.handler.PersonalInfoBackClick;
import app.handler.PersonalInfoFeedRecordClick;
import app.handler.PersonalInfoHistoryClick;
import app.handler.PersonalInfoLogoutClick;
import app.handler.PersonalInfoRestartTask;
import app.handler.PersonalInfoWithdrawClick;
import app.handler.SettingsClick;
import app.network.view.FeedbackView;
import app.movie.presenter.CancelAccountPresenter;
import app.account.AccountStore;
import app.dialog.AppInfo;
import app.dialog.QqLoginHelper;
import app.util.ViewUtils;
import ads.config.LinkConfig;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Acts as the FeedbackView for the CancelAccountPresenter it creates, so the presenter's replies
 * land in showUploadUrl and onSubmitSuccess.
 */
public class PersonalInfoActivity extends BaseActivity implements FeedbackView {

    public ImageView avatarImage;
    public ImageView avatarBlur;
    public TextView nicknameText;
    public TextView accountIdText;
    public CancelAccountPresenter cancelAccountPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.act_personal;
    }

    @Override
    public void initViews() {
        cancelAccountPresenter = new CancelAccountPresenter(getWorkerManager(), this);
        avatarImage = findViewById(R.id.iv_avatar);
        avatarBlur = findViewById(R.id.avatar_blur);
        nicknameText = findViewById(R.id.tv_user_name);
        accountIdText = findViewById(R.id.tv_user_id);
        nicknameText.setText(AccountStore.getInstance().getAccountInfo().getNickname());
        accountIdText.setText(String.valueOf(AccountStore.getInstance().getConfig().getConfigs().getAccountId()));
        String avatarUrl =AccountStore.getInstance().getAccountInfo().getAvatar();
        // Blur radius 10. Placeholder, error and fallback all use the default avatar, so a null or
        // failing URL still shows an image. The memory cache is skipped, while the disk cache
        // stores everything.
        BlurTransformation blurTransformation = new BlurTransformation(10);
        RequestOptions options = new RequestOptions();
        options.transform(blurTransformation);
        options.dontAnimate();
        options.placeholder(R.mipmap.som_default_avatar);
        options.error(R.mipmap.som_default_avatar);
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.fallback(R.mipmap.som_default_avatar);
        Glide.with(this).load(avatarUrl).apply(options).into(avatarBlur);
        // The same avatar URL feeds both the blurred image above and the sharp avatarImage.
        ViewUtils.loadImage(this, AccountStore.getInstance().getAccountInfo().getAvatar(), avatarImage);
        ViewUtils.setOnClick(findViewById(R.id.backView), new PersonalInfoBackClick(this));
        ViewUtils.setOnClick(findViewById(R.id.settings), new SettingsClick(this));
        ViewUtils.setOnClick(findViewById(R.id.tv_sign_out), new PersonalInfoLogoutClick(this));
        // When the switch value is "0", or AppInfo.blockedAppInstalled is set, the withdraw and history
        // entries are hidden. Their click handlers are attached only when they are visible.
        if ("0".equals(LinkConfig.link()) || AppInfo.blockedAppInstalled) {
            findViewById(R.id.ll_account).setVisibility(View.GONE);
            findViewById(R.id.layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_account).setVisibility(View.VISIBLE);
            findViewById(R.id.layout).setVisibility(View.VISIBLE);
            ViewUtils.setOnClick(findViewById(R.id.ll_account), new PersonalInfoWithdrawClick(this));
            ViewUtils.setOnClick(findViewById(R.id.layout), new PersonalInfoHistoryClick(this));
        }
        // The feedback entry is bound in every case, unlike the withdraw and history entries
        // above.
        ViewUtils.setOnClick(findViewById(R.id.tvOpinion), new PersonalInfoFeedRecordClick(this));
    }

    @Override
    public void showUploadUrl(String url) {
        dismissLoading();
        ToastUtils.makeShortToast(url);
    }

    @Override
    public void onSubmitSuccess() {
        AccountStore.getInstance().saveAccountInfo(null);
        QqLoginHelper loginHelper = QqLoginHelper.getInstance();
        // Logout runs only when the login client reports ready.
        if (loginHelper.tencent.isReady()) {
            loginHelper.tencent.logout(this);
        }
        showLoading("您已成功注销，app重启中...");
        // new Handler() binds to the calling thread's looper, and the restart task runs 5000 ms
        // later while the loading message stays on screen.
        new Handler().postDelayed(new PersonalInfoRestartTask(this), 5000L);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
