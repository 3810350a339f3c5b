/*
 * Settings screen whose initViews binds the back, sound, logout and feedback controls to handler
 * objects and decides whether the icode view is shown. A CancelAccountPresenter is created with
 * this activity as its FeedbackView, so its results come back through showUploadUrl and
 * onSubmitSuccess. onSubmitSuccess clears the local session, shows a loading message and hands
 * over to ToSpaRunnable after a delay.
 */
package com.brimelor.video.act;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.brimelor.video.R;
import com.lib.sheriff.util.ToastUtils;

import app.handler.BackPressClickListener;
import app.handler.ConfirmDialogClickListener;
import app.handler.FeedbackClickListener;
import app.handler.SoundSwitchListener;
import app.handler.ToSpaRunnable;
import app.account.AccountStore;
import app.dialog.AppInfo;
import app.dialog.QqLoginHelper;
import app.movie.presenter.CancelAccountPresenter;
import app.network.view.FeedbackView;
import app.util.ViewUtils;
import ads.config.LinkConfig;

public class SetActivity extends BaseActivity implements FeedbackView {
    public CancelAccountPresenter presenter;
    public SwitchCompat soundSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.ac_set;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }


    @Override
    public void initViews() {
        // The presenter gets this activity as its view, so its outcomes arrive in showUploadUrl
        // and onSubmitSuccess below.
        presenter = new CancelAccountPresenter(getWorkerManager(), this);
        soundSwitch = findViewById(R.id.sound_switch);
        ViewUtils.setOnClick(findViewById(R.id.back), new BackPressClickListener(this));
        // The icode view is hidden when LinkConfig.link() returns "0" or when SpaAct.showImages
        // has set AppInfo.blockedAppInstalled; every other case shows it.
        if ("0".equals(LinkConfig.link()) || AppInfo.blockedAppInstalled) {
            findViewById(R.id.icode).setVisibility(View.GONE);
        } else {
            findViewById(R.id.icode).setVisibility(View.VISIBLE);
        }
        // Reads the stored flag under the key "sound_swith" and defaults to on when nothing is
        // saved; code that writes this flag must use the same key spelling for the value to be
        // seen here.
        soundSwitch.setChecked(AccountStore.getInstance().prefs.preferences.getBoolean("sound_swith", true));
        ViewUtils.setOnClick(soundSwitch, new SoundSwitchListener(this));
        ViewUtils.setOnClick(findViewById(R.id.logout), new ConfirmDialogClickListener(this));
        ViewUtils.setOnClick(findViewById(R.id.feedback), new FeedbackClickListener(this));
    }

    @Override
    public void showUploadUrl(String url) {
        dismissLoading();
        ToastUtils.makeShortToast(url);
    }

    @Override
    public void onSubmitSuccess() {
        // The saved account is cleared first; the Tencent logout is called only when the SDK
        // reports ready, so a session never opened there skips that call.
        AccountStore.getInstance().saveAccountInfo(null);
        QqLoginHelper loginHelper = QqLoginHelper.getInstance();
        if (loginHelper.tencent.isReady()) {
            loginHelper.tencent.logout(this);
        }
        showLoading("您已成功注销，app重启中...");
        // ToSpaRunnable runs with this activity after 5000 ms; new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one, normally the main thread.
        new Handler().postDelayed(new ToSpaRunnable(this), 5000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
