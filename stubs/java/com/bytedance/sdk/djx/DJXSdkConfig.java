// Stand-in for the ByteDance drama SDK's DJXSdkConfig (not served here): the settings MediaInitHelper builds.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private IDJXPrivacyController privacyController;

    public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

    public IDJXPrivacyController getPrivacyController() { return privacyController; }

    public void setPrivacyController(IDJXPrivacyController controller) { privacyController = controller; }

    public static final class Builder {
        /**
         * These setters keep nothing, and build gives an empty config, whereas the SDK's builder
         * puts these settings into the config it builds.
         */
        public Builder debug(boolean debug) { return this; }
        public Builder disableABTest(boolean disable) { return this; }
        public Builder newUser(boolean newUser) { return this; }
        public Builder aliveSeconds(int seconds) { return this; }
        public Builder fontStyle(ArticleDetailListTextStyle style) { return this; }

        public DJXSdkConfig build() { return new DJXSdkConfig(); }
    }
}
