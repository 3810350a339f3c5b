// Stand-in for the ByteDance content SDK's DPSdkConfig (not served here): the settings MediaInitHelper builds.
package com.bytedance.sdk.dp;

import android.app.Application;

public final class DPSdkConfig {
    private IDPPrivacyController privacyController;

    public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

    public IDPPrivacyController getPrivacyController() { return privacyController; }

    public void setPrivacyController(IDPPrivacyController controller) { privacyController = controller; }

    public static final class LuckConfig {
        public LuckConfig application(Application application) { return this; }

        public LuckConfig enableLuck(boolean enable) { return this; }
    }

    public static final class Builder {
        /**
         * Each builder setter is ignored in this stub, unlike the real SDK, whose config keeps
         * them.
         */
        public Builder debug(boolean debug) { return this; }
        public Builder disableABTest(boolean disable) { return this; }
        public Builder newUser(boolean newUser) { return this; }
        public Builder aliveSeconds(int seconds) { return this; }
        public Builder fontStyle(ArticleDetailListTextStyle style) { return this; }
        public Builder luckConfig(LuckConfig config) { return this; }

        public DPSdkConfig build() { return new DPSdkConfig(); }
    }
}
