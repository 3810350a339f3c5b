// Stand-in for the ByteDance CSJ ad SDK's MediationAdSlot (not served here): mediation options of a request.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    public final Map<String, Object> extras = new HashMap<>();

    public static final class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        /**
         * The muted, volume and bid-notify settings are dropped in this stub and never reach the
         * built slot, unlike the SDK's builder, which keeps them on the slot.
         */
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public Builder setExtraObject(String key, Object value) { slot.extras.put(key, value); return this; }

        public MediationAdSlot build() { return slot; }
    }
}
