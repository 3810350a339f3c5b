/*
 * Reads device identifiers (Android ID, IMEI, subscriber ID) only while the "isallow" preference
 * in AppPrefs is true, and returns an empty string otherwise. Each getter checks that flag on
 * every call before it looks at its cached field, so turning the flag off hides values that were
 * already cached. A value is cached after the first non-null read. The telephony lookups swallow
 * any exception and return an empty string.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ads.base.app.AppContext;

/**
 * 单例进行手机标识符获取
 */
@SuppressLint({"HardwareIds"})
public class DeviceIds {

    public static DeviceIds instance;

    private String imei = null;

    private String subscriberId = null;

    private String androidId = null;

    public String macAddress = null;

    public String serialNumber = null;

    public String osVersion = null;

    public static DeviceIds getInstance() {
        if (instance == null) {
            synchronized (DeviceIds.class) {
                if (instance == null) {
                    instance = new DeviceIds();
                }
            }
        }
        return instance;
    }

    /**
     * 获取androidId
     * @return androidId
     */
    public String getAndroidId() {
        // The flag defaults to false, so every getter returns an empty string until the flag is
        // stored as true.
        boolean isallow = AppPrefs.getInstance().prefs.getBoolean("isallow",false);
        if (isallow){
            // The cache only short-circuits when an earlier read returned non-null, so a null
            // result is queried again on the next call.
            if (androidId != null) {
                return androidId;
            }
            androidId = Settings.Secure.getString(AppContext.instance.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return androidId;
        }else {
            return "";
        }

    }

    /**
     * 获取手机IMEI
     * @return imei
     */
    @SuppressLint("MissingPermission")
    public String getImei() {
        boolean isallow = AppPrefs.getInstance().prefs.getBoolean("isallow",false);
        if (isallow){
            if (imei != null) {
                return imei;
            }
            TelephonyManager telephonyManager;
            try {
                telephonyManager =
                        (TelephonyManager) AppContext
                                .instance
                                .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // From API 26 (O) the code uses getImei, and older releases fall back to
                    // getDeviceId.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = telephonyManager.getImei();
                    } else {
                        imei = telephonyManager.getDeviceId();
                    }
                    return imei;
                }
            } catch (Exception ignored) {

            }

            // Reached when the telephony service is missing or the lookup threw, for example a
            // SecurityException without the phone-state permission. Nothing is cached in that
            // case.
            return "";
        }else {

            return "";
        }

    }

    /**
     * 获取SubscriberId(IMSI)
     * @return subscriberId
     */
    public String getSubscriberId() {
        boolean isallow = AppPrefs.getInstance().prefs.getBoolean("isallow",false);
        if (isallow){
            if (subscriberId != null) {
                return subscriberId;
            }
            TelephonyManager telephonyManager;
            try {
                telephonyManager =
                        (TelephonyManager) AppContext
                                .instance
                                .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // Unlike getImei there is no API-level branch here. A null return is stored as
                    // null, so it is read again on the next call.
                    subscriberId = telephonyManager.getSubscriberId();
                    return subscriberId;
                }
            } catch (Exception ignored) {

            }
            return "";
        }else {
            return "";
        }

    }
}
