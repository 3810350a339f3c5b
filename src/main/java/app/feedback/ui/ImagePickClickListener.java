/*
 * Launches the system image picker when the feedback screen's add-image button is tapped; the
 * picked image comes back through the owning activity's onActivityResult.
 */
package app.feedback.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.brimelor.video.act.FeedBackActivity;
import com.brimelor.video.adapter.FeedBackAdapter;

/**
 * FeedBackAdapter 图片选择按钮点击监听器
 */
public final class ImagePickClickListener implements View.OnClickListener {

    public final FeedBackAdapter adapter;

    public ImagePickClickListener(final FeedBackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        final FeedBackAdapter.ClickListener cl = this.adapter.listener;
        // With no listener attached, the click does nothing; otherwise the listener must be a
        // FeedBackActivity.AdapterClickListener, because its activity starts the picker.
        if (cl != null) {
            final FeedBackActivity.AdapterClickListener listener = (FeedBackActivity.AdapterClickListener) cl;
            final Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // 9999 为选择图片的请求码
            listener.activity.startActivityForResult(intent, 9999);
        }
    }
}
