/*
 * Marks the version as user-started and downloading, and switches the dialog to its downloading
 * view at 0%. It then starts UpdateService with the version's download URL under the extra key
 * downloadurl.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.brimelor.video.service.UpdateService;

/**
 * 点击立即更新，启动下载服务
 */
public final class UpdateClickListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.version.setClickload(true);
        dialog.version.setLoadtype(1);
        dialog.updateDownloadState(0, false);
        Intent intent = new Intent(dialog.activity, UpdateService.class);
        intent.putExtra("downloadurl", dialog.version.getDownloadUrl());
        dialog.activity.startService(intent);
    }
}
