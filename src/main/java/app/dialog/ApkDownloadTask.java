/*
 * Streams the body of an already opened HTTP connection into an APK file in the app's external
 * files directory, named after the app. It reports percent progress and then success or failure to
 * the callback. Only a 200 response is downloaded; any other code, or any exception, ends in
 * onFailure. The callback is cast to UpdateServiceCallback on every report, so it must be one.
 * Both buffered streams are closed in finally whether or not the copy finished.
 */
package app.dialog;

import android.os.Environment;

import com.brimelor.video.service.UpdateService.UpdateServiceCallback;
import com.lib.sheriff.util.ToastUtils;
import com.brimelor.video.R;

import ads.base.app.AppContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Runnable用于下载APK文件
 */
public class ApkDownloadTask implements Runnable {
    public final DownloadConstants.DownloadCallback callback;
    /**
     * Calling getResponseCode on this connection connects it if the caller has not already done
     * so.
     */
    public final HttpURLConnection connection;

    public ApkDownloadTask(HttpURLConnection connection, DownloadConstants.DownloadCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public void run() {
        InputStream is = null;
        BufferedInputStream bi = null;
        BufferedOutputStream bo = null;
        
        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                is = connection.getInputStream();
                bi = new BufferedInputStream(is);

                File file = null;
                FileOutputStream fo = null;
                // The directory is created if missing. An existing file with the same name is
                // reused, and FileOutputStream truncates it, so every download writes from the
                // start.
                File dir = new File(AppContext.instance.getExternalFilesDir(null).getPath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String name = AppContext.instance.getString(R.string.app_name) + ".apk";
                file = new File(dir, name);
                if (!file.exists()) {
                    file.createNewFile();
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //外部存储卡可用
                } else {
                    //外部存储卡不可用
                    ToastUtils.makeShortToast("SD卡不可用~");
                }
                fo = new FileOutputStream(file);
                bo = new BufferedOutputStream(fo);

                byte[] arr = new byte[1024 * 8];
                int len = -1;
                int restLen = 0;
                // getContentLength returns -1 when the server sends no length, and then no
                // progress is reported.
                long totalLen = connection.getContentLength();

                while ((len = bi.read(arr)) != -1) {
                    bo.write(arr, 0, len);
                    restLen += len;
                    if (totalLen > 0) {
                        // The division is done in float so it does not round down to zero. For
                        // example, 4096 of 16384 bytes gives 25.
                        int process = (int) ((float) restLen / totalLen * 100);
                        ((UpdateServiceCallback) callback).onProgress(process);
                    }
                }
                // Flushing before onSuccess means every byte has reached the file stream when the
                // path is handed on.
                bo.flush();

                ((UpdateServiceCallback) callback).onSuccess(file.getAbsolutePath());
            } else {
                ((UpdateServiceCallback) callback).onFailure();
            }
        } catch (Exception e) {
            ((UpdateServiceCallback) callback).onFailure();
            e.printStackTrace();
        } finally {
            // Closing bi also closes the connection's input stream it wraps, and closing bo also
            // closes fo.
            if (bi != null) {
                try {
                    bi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bo != null) {
                try {
                    bo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
