// Stand-in for the ByteDance drama SDK's VerifierSp (not served here): the "verifier disabled" flag kept in its prefs.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public final class VerifierSp {
    public static boolean isVerifierDisabled() {
        Context context = InnerManager.getContext();
        return context != null && context.getSharedPreferences("djx_verifier", Context.MODE_PRIVATE).getBoolean("disabled", false);
    }
}
