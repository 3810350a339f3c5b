// Stand-in for the ByteDance content SDK's widget factory (not served here).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    void notifyUserInfo(DPUser user);
}
