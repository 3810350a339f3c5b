/*
 * Screen that shows the installed app's version name with a "V" prefix and wires the back button
 * to a click handler. It uses BaseActivity's setup with a white, non-immersive, dark-icon status
 * bar.
 */
package com.brimelor.video.act;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import com.brimelor.video.R;

import app.util.ViewUtils;
import app.handler.AboutUsBackClick;

public class AboutUsActivity extends BaseActivity {
  @Override
  public void initViews() {
    ViewUtils.setOnClick(findViewById(R.id.back_btn), new AboutUsBackClick(this));
    TextView versionView = findViewById(R.id.version_textview);
    String versionName = null;
    try {
      // Reads the version name of this app's own package; the flags value 0 asks for no extra
      // package details.
      versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // the version stays empty
    }
    // If the lookup failed, versionName is still null, and String.format writes it as the text
    // null, so the label reads Vnull.
    versionView.setText(String.format("V%s", versionName));
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_about;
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
  public boolean isImmersive() {
    return false;
  }
}
