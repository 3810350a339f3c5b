/*
 * Configures and starts two video SDKs, DPSdk and DJXSdk, from shared settings: the stored
 * new-user flag, the large-font preference, disableABTest and aliveSec. init wraps the caller's
 * callback in a Starts counter. Each start listener increments that counter when built and
 * decrements it on completion, so the event-bus post and the callback happen once the last pending
 * start answers. initDp replaces newUser with the stored flag and clears the key, and initDjx
 * keeps that value by or-ing, so in init both SDKs get the same flag. Both privacy controllers
 * read isTeenMode on every query.
 */
package com.alralin.business.media.init

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.util.Log
import androidx.annotation.Keep
import app.device.AppPrefs
import app.device.DeviceIds
import app.eventbus.EventBus
import app.eventbus.event.BasicEvent
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController

/**
 * 文件描述：第三方视频SDK初始化
 */
@Keep
object MediaInitHelper {
    /**
     * Written by both listeners, so it holds the success flag of whichever start completed last.
     */
    var isDPStarted = false
    const val TAG = "MediaInitHelper"

    /**
     * Read by both privacy controllers' isTeenagerMode on each call, so a change reaches any later
     * query.
     */
    @JvmField
    var isTeenMode = false
    /**
     * Passed to both SDK builders; it takes effect only if set before initDp or initDjx runs.
     */
    var disableABTest = false
    /**
     * Sent as aliveSeconds to both builders and read only at build time.
     */
    var aliveSec: Int = 0
    /**
     * initDp replaces it with the stored flag; initDjx only keeps it or raises it to true.
     */
    var newUser = false

    /**
     * If initDp throws, initDjx is skipped. The event and callback run once, after the last start.
     */
    fun init(application: Application, callback: Function0<Unit>) {
        // A fresh counter for each init call, so separate calls never share a pending-start count.
        val starts = Starts(callback)
        // Exceptions are logged and not rethrown; the callback then runs only if a start listener
        // had already been built and its start answers.
        try {
            initDp(application, starts)
            initDjx(application, starts)
        } catch (e: Exception) {
            Log.e(TAG, "Exception")
            e.printStackTrace()
        }
    }

    /**
     * When called outside init with a plain function, the listener does no counting, so the event
     * is posted and the callback runs on this start alone.
     */
    fun initDjx(application: Application, callback: Function0<Unit>) {
        Log.e(TAG, "initDp")
        // An absent key reads as false, which selects FONT_NORMAL.
        val font = AppPrefs.getInstance().prefs.getBoolean(
            "sp_key_xl_font", false
        )
        // When init runs initDp first, initDp has already written false under this key, so the
        // flag initDp read is kept.
        newUser = newUser || AppPrefs.getInstance().prefs.getBoolean("sp_key_newUser", false)
        // Only the stored flags are cleared; the builder is still handed this launch's newUser.
        if (newUser) {
            AppPrefs.getInstance().prefs.edit()
                .putBoolean("sp_key_newUser", false).apply()
            // 同步清除 SDK 自身 sp 中的新用户标记
            application.getSharedPreferences("sp_dpsdk", MODE_PRIVATE)
                .edit().putBoolean("sp_key_newUser", false).apply()
        }
        // Same settings as initDp's builder, but with no luck configuration.
        val builder = DJXSdkConfig.Builder()
            .debug(false)
            .disableABTest(disableABTest)
            .newUser(newUser)
            .aliveSeconds(aliveSec)
            .fontStyle(if (font) {
                DJXSdkConfig.ArticleDetailListTextStyle.FONT_XL
            } else {
                DJXSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
            })
        val config = builder.build()
        // Attached to the built config before DJXSdk.init, which receives that config.
        config.privacyController = DjxPrivacyController()
        DJXSdk.init(application, "SDK_Setting_APP_ID.json", config)
        Log.e(TAG, "DPSdkinit")
        // Building the listener here counts it in Starts before start is called.
        DJXSdk.start(DjxStartListener(callback))
    }

    /**
     * Because newUser is assigned rather than or-ed here, initDp must run first for initDjx to see
     * the same flag. For example, a stored true gives newUser true, and false is written back for
     * the next launch.
     */
    fun initDp(application: Application, callback: Function0<Unit>) {
        Log.e(TAG, "initDp")
        val font = AppPrefs.getInstance().prefs.getBoolean(
            "sp_key_xl_font", false
        )
        newUser = AppPrefs.getInstance().prefs.getBoolean("sp_key_newUser", false)
        if (newUser) {
            AppPrefs.getInstance().prefs.edit()
                .putBoolean("sp_key_newUser", false).apply()
        }

        val builder = DPSdkConfig.Builder()
            .debug(false).disableABTest(disableABTest)
            .newUser(newUser)
            .aliveSeconds(aliveSec)
            .fontStyle(if (font) {
                    DPSdkConfig.ArticleDetailListTextStyle.FONT_XL

                } else {
                    DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
                })
            .luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))
        val config = builder.build()
        config.privacyController = DpPrivacyController()
        DPSdk.init(application, "SDK_Setting_APP_ID.json", config)
        Log.e(TAG, "DPSdkinit")
        DPSdk.start(DpStartListener(callback))

    }

    /**
     * Runs on every start completion, including failures. success is posted as-is and callback
     * runs, once the other start of the same init has answered too.
     */
    private class DpStartListener constructor(val callback: Function0<Unit>) : DPSdk.StartListener {
        /**
         * Counts this pending start only when the callback came from init; plain callbacks are not
         * counted.
         */
        init { (callback as? Starts)?.let { it.left++ } }
        override fun onStartComplete(success: Boolean, msg: String?) {
            Log.e(TAG, "DPSdkinit=====")
            isDPStarted = success
            Log.e(TAG, "start result=$success, msg=$msg")
            // With two counted starts, left goes from 0 to 1 to 2 as the listeners are built. The
            // first answer drops it to 1 and returns; the second drops it to 0 and proceeds, so
            // the posted success is that of the last start.
            if (callback is Starts && --callback.left > 0) return
            EventBus.getInstance().post(BasicEvent(success))
            callback.invoke()
        }
    }

    /** The callback of one init, counting its starts not yet answered. */
    private class Starts(val callback: Function0<Unit>) : Function0<Unit> {
        var left = 0
        /**
         * Forwards to the wrapped callback; the listeners do the counting.
         */
        override fun invoke() = callback.invoke()
    }

    /**
     * Counts and posts the same way as DpStartListener, for DJXSdk's start.
     */
    private class DjxStartListener constructor(val callback: Function0<Unit>) : DJXSdk.StartListener {
        init { (callback as? Starts)?.let { it.left++ } }
        override fun onStartComplete(success: Boolean, msg: String?) {
            Log.e(TAG, "DPSdkinit=====")
            isDPStarted = success
            Log.e(TAG, "start result=$success, msg=$msg")
            if (callback is Starts && --callback.left > 0) return
            EventBus.getInstance().post(BasicEvent(success))
            callback.invoke()
        }
    }

    /**
     * Answers true to every capability it overrides, supplies the IMEI, Android ID and subscriber
     * id from DeviceIds, and reports isTeenMode as teenager mode.
     */
    private class DpPrivacyController : IDPPrivacyController() {
        override fun isCanUseAndroidId(): Boolean {
            return true
        }

        override fun getImei(): String {
            return DeviceIds.getInstance().getImei()
        }

        override fun getAndroidId(): String {
            return DeviceIds.getInstance().getAndroidId()
        }

        override fun isCanUseOAID(): Boolean {
            return true
        }

        override fun isCanUsePhoneState(): Boolean {
            return true
        }

        override fun isCanUseMac(): Boolean {
            return true
        }

        override fun isCanUseOperatorInfo(): Boolean {
            return true
        }

        override fun isCanUseGAID(): Boolean {
            return true
        }

        override fun isCanUseICCID(): Boolean {
            return true
        }

        override fun isCanUseSerialNumber(): Boolean {
            return true
        }

        override fun isTeenagerMode(): Boolean {
            return isTeenMode
        }

        /**
         * The subscriber id from DeviceIds is returned as the IMSI.
         */
        override fun getImsi(): String {
            return DeviceIds.getInstance().getSubscriberId()
        }
    }

    /**
     * Mirrors DpPrivacyController for DJXSdk, with the same true answers, device ids and teen-mode
     * flag.
     */
    private class DjxPrivacyController : IDJXPrivacyController() {
        override fun isCanUsePhoneState(): Boolean {
            return true
        }

        override fun isCanUseOperatorInfo(): Boolean {
            return true
        }

        override fun isCanUseAndroidId(): Boolean {
            return true
        }

        override fun isCanUseSerialNumber(): Boolean {
            return true
        }

        override fun isCanUseICCID(): Boolean {
            return true
        }

        override fun isCanUseMac(): Boolean {
            return true
        }

        override fun isCanUseOAID(): Boolean {
            return true
        }

        override fun isCanUseGAID(): Boolean {
            return true
        }

        override fun getImei(): String {
            return DeviceIds.getInstance().getImei()
        }

        override fun getAndroidId(): String {
            return DeviceIds.getInstance().getAndroidId()
        }

        override fun getImsi(): String {
            return DeviceIds.getInstance().getSubscriberId()
        }

        override fun isTeenagerMode(): Boolean {
            return isTeenMode
        }
    }
}
