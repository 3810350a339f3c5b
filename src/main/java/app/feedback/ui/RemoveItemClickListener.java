/*
 * Deletes one image from the feedback screen's list, also drops its match from the selected
 * images, puts the leading placeholder back when needed, and refreshes the adapter.
 */
package app.feedback.ui;

import android.view.View;

import app.account.MediaItem;

import com.brimelor.video.act.FeedBackActivity;
import com.brimelor.video.adapter.FeedBackAdapter;

/**
 * FeedBackAdapter 图片移除监听器
 */
public final class RemoveItemClickListener implements View.OnClickListener {

    public final FeedBackAdapter adapter;
    /**
     * Index into images taken when the listener was built, not looked up at click time.
     */
    public final int position;

    public RemoveItemClickListener(final FeedBackAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        final FeedBackAdapter.ClickListener cl = this.adapter.listener;
        if (cl != null) {
            final FeedBackActivity.AdapterClickListener listener = (FeedBackActivity.AdapterClickListener) cl;
            // Selected images are matched by timestamp rather than identity, and only the first
            // match is removed; breaking right after remove stops the for-each iterator from
            // advancing over a list that has just changed.
            final MediaItem removedItem = listener.activity.images.get(this.position);
            for (final MediaItem item : listener.activity.selectedImages) {
                if (item.timestamp == removedItem.timestamp) {
                    listener.activity.selectedImages.remove(item);
                    break;
                }
            }
            // Because position is an int, this calls remove(int) and deletes by index, not by
            // object.
            listener.activity.images.remove(this.position);
            // 首项不是占位项（timestamp 为 -1）时，补回占位项
            if (listener.activity.images.get(0).timestamp != -1) {
                final MediaItem item = new MediaItem();
                item.timestamp = -1L;
                listener.activity.images.add(0, item);
            }
            // A full refresh is used because the removal and the placeholder insert can shift
            // every later position.
            listener.activity.adapter.notifyDataSetChanged();
        }
    }
}
