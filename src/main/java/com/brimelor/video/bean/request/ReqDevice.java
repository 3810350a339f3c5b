/*
 * Device-identity request filled entirely in its constructor. imei and androidId come from the
 * DeviceIds singleton, oaid is blank and os is "0". The MAC is read only when the "isallow"
 * preference is true, and the value found is stored back on DeviceIds.macAddress so later
 * instances reuse it.
 */
package com.brimelor.video.bean.request;

import android.content.Context;
import android.net.wifi.WifiManager;

import ads.base.app.AppContext;
import app.device.AppPrefs;
import app.device.DeviceIds;

public class ReqDevice {
    private String androidId;
    private String imei;
    private String oaid;
    private String os = "0";
    private String mac = "";

    public ReqDevice() {
        imei = DeviceIds.getInstance().getImei();
        androidId = DeviceIds.getInstance().getAndroidId();
        oaid = "";

        DeviceIds deviceIds = DeviceIds.getInstance();
        boolean isAllowed = AppPrefs.getInstance().prefs.getBoolean("isallow", false);
        // This local shadows the field, and the field is assigned only once, at the end. So mac
        // stays "" whenever the preference is false.
        String mac="";
        if (isAllowed) {
            // MAC address is cached on DeviceIds after the first lookup
            if (deviceIds.macAddress != null) {
                mac = deviceIds.macAddress;
            } else {
                WifiManager wifiManager = (WifiManager) AppContext.instance.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    mac = wifiManager.getConnectionInfo().getMacAddress();
                    deviceIds.macAddress = mac;
                } else {
                    // Caching "" when no WifiManager is available marks the lookup as done, so
                    // later constructions take the cached branch instead of asking the system
                    // again.
                    deviceIds.macAddress = "";
                }
            }
        }
        this.mac=mac;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOs() {
        return os;
    }

    public String getMac() {
        return mac;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
