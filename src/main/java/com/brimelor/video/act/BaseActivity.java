/*
 * Base screen that applies status-bar styling in onCreate from three overridable hooks and then
 * inflates getLayoutId() and calls initViews(), in that order. Subclasses supply the layout and
 * view wiring and may override the hooks. By default the screen is immersive with light-mode icons
 * and no color. showLoading and dismissLoading keep the public loading flag in step with the
 * loading dialog.
 */
package com.brimelor.video.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.handler.ShowMessageTask;
import app.dialog.DialogUtils;
import core.base.ui.StatusBarUtils;

public abstract class BaseActivity extends com.lib.sheriff.BaseActivity {
  /**
   * True from showLoading until dismissLoading; the flag and the delayed task read the same
   * screen.
   */
  public boolean loading;
  
  public void dismissLoading() {
    this.loading = false;
    DialogUtils.dismissLoadingSilently();
  }
  
  /**
   * Sets loading before posting, so the flag is already true when the delayed ShowMessageTask runs
   * about 500 ms later.
   */
  public void showLoading(String message) {
    this.loading = true;
    // the loading message appears after a short delay
    new Handler().postDelayed(new ShowMessageTask(this, message), 500L);
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isImmersive()) {
      // lay the content out behind a transparent status bar
      Window window = getWindow();
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } 
    // The second argument is the inverse of isLightStatusBar(): true for the default, false for
    // screens that return false.
    if (isLightStatusBar()) {
      StatusBarUtils.setStatusBarMode(getWindow(), false);
    } else {
      StatusBarUtils.setStatusBarMode(getWindow(), true);
    } 
    // A color of 0 means leave the status bar color alone; subclasses returning Color.WHITE get it
    // set explicitly.
    if (getStatusBarColor() != 0)
      StatusBarUtils.setStatusBarColor(this, getStatusBarColor()); 
    // Layout must be set before initViews(), because subclasses call findViewById there.
    setContentView(getLayoutId());
    initViews();
  }
  
  public boolean isLightStatusBar() {
    return true;
  }
  
  public int getStatusBarColor() {
    return 0;
  }
  
  public boolean isImmersive() {
    return true;
  }
  
  public abstract int getLayoutId();
  
  public abstract void initViews();
}
