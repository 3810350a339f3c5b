// Stand-in for the ByteDance CSJ ad SDK's MediationAdLoadInfo (not served here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdLoadInfo {
    private final String adnName;

    MediationAdLoadInfo(String adnName) {
        this.adnName = adnName;
    }

    public String getAdnName() { return adnName; }
}
