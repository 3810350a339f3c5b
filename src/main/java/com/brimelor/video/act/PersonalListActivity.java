/*
 * Shows the account nickname and id and the device's IMEI, MAC, OAID and OS version as labelled
 * text lines, with back and logo click handlers. The device ids come from the getters of a new
 * ReqDevice.
 */
package com.brimelor.video.act;

import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import com.brimelor.video.R;
import com.brimelor.video.bean.request.ReqDevice;

import app.handler.PersonalListAddClick;
import app.handler.PersonalListBackClick;
import app.account.AccountStore;
import app.device.AppPrefs;
import app.device.DeviceIds;
import app.util.ViewUtils;

public class PersonalListActivity extends BaseActivity  {

    @Override
    public int getLayoutId() {
        return R.layout.act_list;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * A white status bar with a non-light style, not immersive, unlike the defaults this class
     * overrides.
     */
    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void initViews() {
        ViewUtils.setOnClick(findViewById(R.id.iv_back),new PersonalListBackClick(this));
        // Built only so that its IMEI, MAC and OAID getters can fill the labels below.
        ReqDevice reqDevice = new ReqDevice();
        ((TextView) findViewById(R.id.tv_user_name)).setText(String.format("昵称：%s", AccountStore.getInstance().getAccountInfo().getNickname()));
        ((TextView) findViewById(R.id.tv_id)).setText(String.format("ID：%s", AccountStore.getInstance().getConfig().getConfigs().getAccountId()));
        ((TextView) findViewById(R.id.tv_imei)).setText(String.format("IMEI：%s", reqDevice.getImei()));
        ((TextView) findViewById(R.id.tv_mac)).setText(String.format("MAC：%s", reqDevice.getMac()));
        ((TextView) findViewById(R.id.tv_oaid)).setText(String.format("OAID：%s", reqDevice.getOaid()));
        TextView osText = findViewById(R.id.tv_os);
        DeviceIds deviceIds = DeviceIds.getInstance();
        String osVersion;
        // the OS version is only read and cached once the user has allowed it
        if (AppPrefs.getInstance().prefs.getBoolean("isallow", false)) {
            // deviceIds.osVersion caches the value. Null means it has not been read yet, so
            // Build.VERSION.RELEASE is read once and stored for later visits.
            osVersion = deviceIds.osVersion;
            if (osVersion == null) {
                osVersion = Build.VERSION.RELEASE;
                deviceIds.osVersion = osVersion;
            }
        } else {
            // Until MainAct.initViews has set "isallow", the line shows "OS：" with nothing after
            // it.
            osVersion = "";
        }
        osText.setText(String.format("OS：%s", osVersion));
        // The logo area opens whatever PersonalListAddClick does, and it gets this activity as its
        // context.
        ViewUtils.setOnClick(findViewById(R.id.logo_layout),new PersonalListAddClick(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
