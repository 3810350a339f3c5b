// Stand-in for the ByteDance CSJ ad SDK's TTAdConfig (not served here): the settings AdApplication builds.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    String appId;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        /**
         * All but appId are ignored in this stub; the real SDK applies them.
         */
        public Builder appName(String appName) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder customController(TTCustomController c) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }

        public TTAdConfig build() { return config; }
    }
}
