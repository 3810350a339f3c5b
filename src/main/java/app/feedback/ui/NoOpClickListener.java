/*
 * Click listener that ignores every click; it holds no state, so one shared instance serves all
 * callers.
 */
package app.feedback.ui;

import android.view.View;

/**
 * 空操作点击监听器
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(View v) {
        // Intentionally empty
    }
}
