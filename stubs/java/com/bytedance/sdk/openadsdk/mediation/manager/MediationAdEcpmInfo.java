// Stand-in for the ByteDance CSJ ad SDK's MediationAdEcpmInfo (not served here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String ecpm;
    private final String slotId;

    MediationAdEcpmInfo(String ecpm, String slotId) {
        this.ecpm = ecpm;
        this.slotId = slotId;
    }

    public String getEcpm() { return ecpm; }

    public String getSlotId() { return slotId; }
}
