/*
 * Receives a DJX widget from the widget factory and, on success, shows the widget's view as the
 * container's only child.
 */
package app.feedback.ui;

import android.widget.RelativeLayout;

import com.bytedance.sdk.djx.IDJXElement;
import com.bytedance.sdk.djx.IDJXWidgetFactory;
import com.brimelor.video.adapter.VideoHeadAdapter;

/**
 * DJX 组件加载回调，成功后将组件视图放入容器
 */
public class WidgetLoadCallback implements IDJXWidgetFactory.Callback {
    public final RelativeLayout container;

    public WidgetLoadCallback(VideoHeadAdapter adapter, RelativeLayout container) {
        this.container = container;
    }

    @Override
    public void onSuccess(IDJXElement element) {
        // Clearing first makes a repeated load replace the old widget view instead of stacking a
        // second one.
        container.removeAllViews();
        container.addView(element.getView());
    }

    /**
     * On failure the container is left unchanged, so any earlier widget keeps showing.
     */
    @Override
    public void onError(int code, String msg) {

    }
}
