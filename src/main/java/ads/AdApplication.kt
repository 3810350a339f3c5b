/*
 * Starts the app's analytics and ad SDKs from the Application object. onCreate gives each process
 * its own WebView data directory, then calls initSdk only when the "isallow" preference is true.
 * initSdk starts AppLog, then configures and starts TTAdSdk, and chains MediaInitHelper.init and
 * the caller's callback onto TTAdSdk's async success.
 */
package ads

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.annotation.RequiresApi
import ads.base.app.AppContext
import ads.config.LinkConfig
import app.device.AppPrefs
import com.brimelor.video.R
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.alralin.business.media.init.MediaInitHelper

open class AdApplication : AppContext() {

    val appId = 123456
    val siteId = 1234567
    init {
        Handler(Looper.getMainLooper())
    }

    fun initSdk(callback: () -> Unit) {
        // 初始化 App Log SDK 并隐藏日志
        val initConfig = InitConfig(appId.toString(),  LinkConfig.link())
        initConfig.setUriConfig(d.j.b.x.e_2.a)
        // 关闭第三方埋点 SDK 的调试日志
        initConfig.setLogger(NoOpLogger)
        initConfig.setAbEnable(true) // 启用 AB 测试
        initConfig.setAutoStart(true)

        AppLog.init(this, initConfig)

        // 初始化穿山甲
        val prepare: () -> Unit = {
            MediaInitHelper.init(this) {
                // Runs only after MediaInitHelper finishes, which only happens once TTAdSdk's
                // start succeeds; a failed start is only logged, so this callback never fires.
                callback()
            }
        }

        TTAdSdk.init(this,
            TTAdConfig.Builder()
                .appId("$siteId")
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(getString(R.string.app_name)) //应用的名称
                .titleBarTheme(1) //落地页主题
                .useMediation(true) //是否使用聚合功能。
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4) // 允许直接下载的网络状态集合
                .supportMultiProcess(true) //支持多进程
                .customController(AdCustomController())
                .build()
        )
        // start reports asynchronously through AdInitCallback, which runs prepare only on success.
        TTAdSdk.start(
            AdInitCallback(prepare)
        )
    }

    @RequiresApi(3)
    override fun onCreate() {
        super.onCreate()
        // 防止多进程数据存储冲突，以当前进程名作为后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, WebView forbids processes sharing one data directory, and onCreate
            // runs in every process of the app.
            val myPid = android.os.Process.myPid()
            val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var processName = ""
            // Finds this process's name by matching its pid against the running app processes.
            for (process in activityManager.runningAppProcesses) {
                if (process.pid == myPid) {
                    processName = process.processName
                }
            }
            // Must run before any WebView is created in this process.
            WebView.setDataDirectorySuffix(processName)
        }
        // The flag defaults to false, so nothing is initialized until it has been stored as true.
        val isAllow: Boolean = AppPrefs.getInstance().prefs.getBoolean("isallow",false)

        if (isAllow) {
            initSdk {}
        }
    }
}
