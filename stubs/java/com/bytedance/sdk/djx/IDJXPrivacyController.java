// Stand-in for the ByteDance drama SDK's privacy controller (not served here): what the app lets the SDK read.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isCanUseAndroidId() { return true; }
    public String getImei() { return ""; }
    public String getAndroidId() { return ""; }
    public boolean isCanUseOAID() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseMac() { return true; }
    public boolean isCanUseOperatorInfo() { return true; }
    public boolean isCanUseGAID() { return true; }
    public boolean isCanUseICCID() { return true; }
    public boolean isCanUseSerialNumber() { return true; }
    public boolean isTeenagerMode() { return false; }
    public String getImsi() { return ""; }
}
