/*
 * Holds a log tag string and the empty interface used as the download callback type.
 */
package app.dialog;

/**
 * 下载相关的常量和内部类
 */
public class DownloadConstants {
    public static String TAG = "h0";

    /**
     * 下载回调接口
     */
    public interface DownloadCallback {
    }
}
