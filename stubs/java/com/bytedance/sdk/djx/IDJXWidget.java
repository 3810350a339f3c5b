// Stand-in for the ByteDance drama SDK's IDJXWidget (not served here).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void openDramaGallery();
}
