/*
 * Result callback tied to one local crash file; only the success hook showContent is overridden,
 * and it logs the file's path before deleting the file.
 */
package app.handler;

import com.lib.sheriff.util.LogUtil;
import app.network.view.PageView;

import java.io.File;

public final class UploadCallback implements PageView {
    public final File file;

    public UploadCallback(File file) {
        this.file = file;
    }

    // The crash file was uploaded, so it is removed locally
    @Override
    public final void showContent() {
        File file = this.file;
        LogUtil.d(new StringBuilder("crach:====  上报异常文件 成功：")
                .append(file.getPath()).toString());
        file.delete();
    }
}
