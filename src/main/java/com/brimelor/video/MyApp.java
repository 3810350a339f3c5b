/*
 * Application class that runs the ad base class's startup and then sets up crash-file handling,
 * toasts and logging. execute passes its callback to the inherited initSdk, and initDpSdk passes
 * it to the media init helper.
 */
package com.brimelor.video;

import com.lib.sheriff.util.LogUtil;
import com.lib.sheriff.util.ToastUtils;

import app.dialog.CrashFileManager;
import ads.AdApplication;
import com.alralin.business.media.init.MediaInitHelper;
import kotlin.jvm.functions.Function0;

public class MyApp extends AdApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    CrashFileManager.init(this);
    ToastUtils.initApplication(this);
    LogUtil.initLog();
  }

  public void execute(Function0 callback) {
    initSdk(callback);
  }

  public void initDpSdk(Function0 callback) {
    MediaInitHelper.INSTANCE.init(this, callback);
  }
}
