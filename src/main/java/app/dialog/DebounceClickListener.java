/*
 * Drops clicks that come within 500 ms of the previous one. The AtomicLong is passed in, so
 * several listeners can share one time window.
 */
package app.dialog;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 点击防抖
 */
public final class DebounceClickListener implements View.OnClickListener {

    public final AtomicLong lastClickTime;
    public final View.OnClickListener listener;

    public DebounceClickListener(AtomicLong lastClickTime, View.OnClickListener listener) {
        this.lastClickTime = lastClickTime;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // 防止点击过快
        if (System.currentTimeMillis() - lastClickTime.get() > 500L) {
            listener.onClick(v);
        }
        // The time is stamped even for dropped clicks. Tapping steadily every 300 ms therefore
        // keeps every tap after the first blocked.
        lastClickTime.set(System.currentTimeMillis());
    }
}
