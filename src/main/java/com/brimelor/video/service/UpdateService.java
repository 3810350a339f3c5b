/*
 * Downloads an APK update in the background, shows its progress in a notification, and then opens
 * the system installer. onStartCommand reads the "downloadurl" extra, prepares the notification
 * channel and builder, and starts a thread that opens an HTTP connection and hands it to
 * ApkDownloadTask with an UpdateServiceCallback. The callback updates the notification, posts
 * RewardParams events on the EventBus, and sends message 0 to the handler when it ends. On that
 * message the handler builds the install intent and stops the service. The callback writes
 * apkPath, the notification objects and lastProgressTime, and the handler reads them.
 */
package com.brimelor.video.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lib.sheriff.util.LogUtil;
import com.brimelor.video.R;

import app.eventbus.EventBus;
import app.account.award.RewardParams;
import app.dialog.ApkDownloadTask;
import app.dialog.DownloadConstants;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class UpdateService extends Service {

    public static final String TAG = UpdateService.class.getSimpleName();

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public String apkPath;
    public String downloadUrl;
    public long lastProgressTime;

    /**
     * The handler takes the looper of the thread that constructs the service, so a message 0
     * posted from the download thread runs the install step on that thread. Returning false also
     * lets Handler.handleMessage run.
     */
    public Handler handler = new Handler(msg -> {
        if (msg.what == 0) {
            // An empty apkPath skips the install entirely, for example when onFailure fires before
            // any success has set it.
            if (!TextUtils.isEmpty(apkPath)) {
                LogUtil.d(TAG, "开始安装apk:" + apkPath);

                try {
                    // 安装包保存在外部文件目录下，以应用名命名
                    File externalFilesDir = getExternalFilesDir(null);
                    Objects.requireNonNull(externalFilesDir);
                    File dir = new File(externalFilesDir.getPath());
                    // The file opened is built from the app name in the external files directory,
                    // not from apkPath. The download must therefore have been saved at exactly
                    // that path; apkPath only decides whether this step runs.
                    File apkFile = new File(dir, getString(R.string.app_name) + ".apk");
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The authority must match a FileProvider declared for the package name plus
                    // ".FileProvider"; otherwise getUriForFile throws and the catch below cancels
                    // the notification and stops the service.
                    Uri uri = FileProvider.getUriForFile(UpdateService.this, getPackageName() + ".FileProvider",
                            apkFile);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    LogUtil.d(DownloadConstants.TAG, "installAPK: " + uri);
                    startActivity(installIntent);
                    // Id 0 is the one notification used for both progress and completion below.
                    notificationManager.cancel(0);
                    stopSelf();
                } catch (Exception e) {
                    notificationManager.cancel(0);
                    stopSelf();
                    e.printStackTrace();
                }
            }
        }
        return false;
    });

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The starting intent must carry extras with a "downloadurl" string; if it has no extras
        // at all, this line throws.
        downloadUrl = intent.getExtras().getString("downloadurl");

        try {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //Android8.0之后需要处理NotificationChannel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                // 创建通知渠道，Channel ID必须唯一
                NotificationChannel channel = new NotificationChannel("messages", name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            notificationBuilder = new NotificationCompat.Builder(this, "messages");
            notificationBuilder.setSmallIcon(R.mipmap.ic_notify_small)
                    .setContentTitle("正在下载")
                    .setContentText("正在更新APP")
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true);
        } catch (Exception e) {
        }

        UpdateServiceCallback callback = new UpdateServiceCallback() {
            @Override
            public void onSuccess(String path) {
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText("下载完成,点击安装"));
                // The finished notification reuses id 0, so it replaces the progress notification.
                notificationManager.notify(0, notificationBuilder.build());

                apkPath = path;
                LogUtil.d(TAG, "下载路径:" + apkPath);
                handler.sendEmptyMessage(0);
                // Subscribers receive RewardParams as follows: the percentage with false while
                // running, 100 with true on success, and -1 with true on failure.
                EventBus.getInstance().post(new RewardParams(100, true));
            }

            @Override
            public void onFailure() {
                // Failure also sends message 0, but the install step only proceeds if apkPath was
                // set earlier.
                handler.sendEmptyMessage(0);
                EventBus.getInstance().post(new RewardParams(-1, true));
            }

            @Override
            public void onProgress(int progress) {
                // The notification is refreshed on every call, while EventBus posts are throttled
                // to at most one per 500 ms. With lastProgressTime starting at 0, calls at T,
                // T+200 and T+600 ms post at T and T+600 only.
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText("下载" + progress + "%");
                notificationManager.notify(0, notificationBuilder.build());

                if (System.currentTimeMillis() - lastProgressTime > 500) {
                    EventBus.getInstance().post(new RewardParams(progress, false));
                    lastProgressTime = System.currentTimeMillis();
                }
            }
        };

        // the connection is opened and read off the main thread, which a slow network would freeze
        new Thread(() -> {
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                connection.setRequestMethod("GET");
                // Only a 5-second read timeout is set; no connect timeout is given.
                connection.setReadTimeout(5000);
                // Identity encoding asks the server not to compress, so the bytes read match any
                // reported content length.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                new ApkDownloadTask(connection, callback).run();
            } catch (Exception e) {
                // Any exception while connecting or running the task goes to onFailure, which
                // sends message 0 and posts the -1 event.
                callback.onFailure();
                e.printStackTrace();
            }
        }).start();
        LogUtil.d(TAG, "开始下载apk:" + downloadUrl);
        // not restarted without its intent, which carries the download url
        return START_NOT_STICKY;
    }

    /** The download callback ApkDownloadTask reports to. */
    public interface UpdateServiceCallback extends DownloadConstants.DownloadCallback {
        void onSuccess(String path);

        void onFailure();

        void onProgress(int progress);
    }
}
