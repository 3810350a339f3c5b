// Stand-in for the ByteDance content SDK's DPWidgetDrawParams (not served here).
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    int quizMode;
    IDPDrawListener listener = new IDPDrawListener() {
    };

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /**
     * These three are ignored in this stub, unlike the real params.
     */
    public DPWidgetDrawParams adOffset(int offset) { return this; }
    public DPWidgetDrawParams quizMode(int mode) { quizMode = mode; return this; }
    public DPWidgetDrawParams setDisableLuckView(boolean disable) { return this; }
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) { return this; }
    public DPWidgetDrawParams listener(IDPDrawListener listener) { this.listener = listener; return this; }
}
