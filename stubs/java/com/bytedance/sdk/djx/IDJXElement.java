// Stand-in for the ByteDance drama SDK's IDJXElement (not served here).
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXElement {
    View getView();
}
