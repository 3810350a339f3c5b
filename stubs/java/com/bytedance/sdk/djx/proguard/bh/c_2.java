// Stand-in for the ByteDance drama SDK's obfuscated token state (not served here), used by proguard/ad/c_2.kt:
// h() tells whether the SDK has asked for its token, which here happens at init.
package com.bytedance.sdk.djx.proguard.bh;

import com.bytedance.sdk.djx.utils.InnerManager;

public final class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    public boolean h() {
        return InnerManager.getContext() != null;
    }
}
