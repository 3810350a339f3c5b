// Stand-in for the ByteDance CSJ ad SDK's AdSlot (not served here): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.HashMap;
import java.util.Map;

public final class AdSlot {
    String codeId;
    float expressWidth, expressHeight;
    int rewardAmount;
    String rewardName;
    TTAdLoadType loadType = TTAdLoadType.LOAD;
    MediationAdSlot mediation;

    Map<String, Object> extraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", codeId);
        info.put("load_type", loadType.name());
        if (mediation != null) info.putAll(mediation.extras);
        return info;
    }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }
        /**
         * Image size and deep-link support are ignored in this stub, unlike the real SDK, which
         * sends them with the request.
         */
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediation) { slot.mediation = mediation; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { slot.loadType = type; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }

        public AdSlot build() { return slot; }
    }
}
