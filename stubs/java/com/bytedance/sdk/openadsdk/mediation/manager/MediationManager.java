// Stand-in for the ByteDance CSJ ad SDK's mediation manager of a loaded ad (not served here): one local network whose
// eCPM (in cents) is derived from the slot id.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class MediationManager {
    private final MediationAdEcpmInfo ecpm;

    public MediationManager(String slotId) {
        int cents = 100 + Math.floorMod(String.valueOf(slotId).hashCode(), 4900);
        ecpm = new MediationAdEcpmInfo(String.format(Locale.US, "%d.%02d", cents / 100, cents % 100), slotId);
    }

    public MediationAdEcpmInfo getShowEcpm() { return ecpm; }

    public MediationAdEcpmInfo getBestEcpm() { return ecpm; }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() { return Collections.singletonList(ecpm); }

    public List<MediationAdLoadInfo> getAdLoadInfo() { return Collections.singletonList(new MediationAdLoadInfo("local")); }
}
