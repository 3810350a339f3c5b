/*
 * Sends records through chained calls on com.bytedance.sdk.djx.proguard.ad.a: sdk_init_begin and
 * sdk_init_end around initialisation, an event named by the caller with page and skit fields, and
 * t_unlock_begin and t_unlock_end keyed by skit_id. Each method opens a chain with null and an
 * event name, appends key/value pairs through a(key, value) and ends with a no-argument a().
 * errorCode, unlockMethodLabel and adTypeLabel turn messages and enums into field values. The
 * companion maps an enter-from value to a scene label.
 */
package com.bytedance.sdk.djx.proguard.ad

import android.content.Context
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.utils.InnerManager
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.Utils
import com.bytedance.sdk.djx.utils.VerifierSp

// SDK 初始化与短剧解锁的埋点上报
class c_2 {
    private val commonParams: Map<String, Any>? = null
    /**
     * Yields an empty string when InnerManager has no context, so package_name is sent even then.
     */
    private fun packageName(): String {
        val context: Context? = InnerManager.getContext()
        return context?.getApplicationContext()?.getPackageName() ?: ""
    }

    /**
     * The boolean from com.bytedance.sdk.djx.proguard.bh.c_2.a().h() goes out as 1 or 0. is_plugin
     * is sent as an int, while verifier_disabled is sent as the string "1" or "0".
     */
    fun a() {
        com.bytedance.sdk.djx.proguard.ad.a.a(null, "sdk_init_begin", commonParams)
            .a("package_name", packageName())
            .a("is_request_token", if (com.bytedance.sdk.djx.proguard.bh.c_2.a().h()) 1 else 0)
            .a("is_plugin", if (Utils.IS_P) 1 else 0)
            .a("verifier_disabled", if (VerifierSp.isVerifierDisabled()) "1" else "0")
            .a()
        LG.i(
            "DJXSdkTLog",
            "Init is beginning, is_request_token = " + com.bytedance.sdk.djx.proguard.bh.c_2.a().h()
        )
    }

    /**
     * The caller supplies is_activate and is_request_token as ints, while success goes out as the
     * string "1" or "0". The raw message is sent next to its error_code, so an unrecognised
     * failure still carries its text along with code -1.
     */
    fun a(
        isSuccess: Boolean,
        message: String,
        duration: Long,
        isActivate: Int,
        isRequestToken: Int
    ) {
        com.bytedance.sdk.djx.proguard.ad.a.a(
            null,
            "sdk_init_end",
            null
        )
            .a("success", if (isSuccess) "1" else "0")
            .a("duration", duration)
            .a("error_code", errorCode(message))
            .a("error_msg", message)
            .a("package_name", packageName())
            .a("is_activate", isActivate)
            .a("is_request_token", isRequestToken)
            .a("is_plugin", if (Utils.IS_P) 1 else 0)
            .a(
                "verifier_disabled",
                if (VerifierSp.isVerifierDisabled()) "1" else "0"
            )
            .a()
    }

    /**
     * from_scene is added only for a non-null enterFrom, and the skit fields only for a non-null
     * item. A null item therefore gives a record with page_scene alone, plus from_scene if given.
     */
    fun a(
        pageScene: String,
        eventName: String,
        item: com.bytedance.sdk.djx.model.c_2?,
        enterFrom: String?
    ) {
        val builder = com.bytedance.sdk.djx.proguard.ad.a.a(
            null,
            eventName,
            commonParams
        )
            .a("page_scene", pageScene)
        if (enterFrom != null) {
            builder.a("from_scene", enterFrom)
        }
        if (item != null) {
            builder.a("skit_id", item.id.toString())
                .a("class", item.type)
                .a("total", item.total.toString())
                .a("unlock_index", item.unlockIndex.toString())
        }
        builder.a()
    }

    /**
     * A null ad mode leaves ad_type out, so the record then has only skit_id and unlock_method.
     */
    fun a(
        skitId: Long,
        unlockMethod: DJXDramaUnlockMethod,
        unlockVideoModel: DJXDramaUnlockAdMode?
    ) {
        com.bytedance.sdk.djx.proguard.ad.a.a(
            null,
            "t_unlock_begin",
            commonParams
        )
            .a("skit_id", skitId.toString())
            .a("unlock_method", unlockMethodLabel(unlockMethod))
            .apply {
                if (unlockVideoModel != null) {
                    a("ad_type", adTypeLabel(unlockVideoModel))
                }
            }
            .a()
    }

    /**
     * Here success is an int 1 or 0, while the other numbers go as strings. count and minutes are
     * appended only when non-null: count = 3 with minute = null sends count "3" and no minutes
     * key.
     */
    fun a(
        isSuccess: Boolean,
        skitId: Long,
        duration: Long,
        unlockMethod: DJXDramaUnlockMethod,
        unlockVideoModel: DJXDramaUnlockAdMode?,
        count: Int?,
        minute: Long?
    ) {
        com.bytedance.sdk.djx.proguard.ad.a.a(
            null,
            "t_unlock_end",
            commonParams
        )
            .a("success", if (isSuccess) 1 else 0)
            .a("skit_id", skitId.toString())
            .a("duration", duration.toString())
            .a("unlock_method", unlockMethodLabel(unlockMethod))
            .apply { if (unlockVideoModel != null) a("ad_type", adTypeLabel(unlockVideoModel)) }
            .apply { if (count != null) a("count", count.toString()) }
            .apply { if (minute != null) a("minutes", minute.toString()) }
            .a()
    }


    /**
     * "sdk启动成功" -> 0<br></br>
     * "sdk未初始化，请先初始化sdk之后再启动sdk" -> 1<br></br>
     * "广告sdk未初始化成功，请在广告sdk初始化成功后再初始化内容sdk" -> 2<br></br>
     * "广告sdk版本不符合要求，推荐版本为" -> 3<br></br>
     * "sdk配置文件解析失败" -> 4<br></br>
     * "资源校验失败，请先将keep_res.txt中的资源全部加入白名单中" -> 5<br></br>
     * "类加载失败" -> 6<br></br>
     * "获取token失败，请检查网络，并提供抓包信息给技术支持" -> 7<br></br>
     * 其他错误 -> -1<br></br>
     * check this error code annotation if the sdk init result error code has change
     *
     * @return error code
     */
    private fun errorCode(message: String): Int {
        // Matching is exact equality, so the code-3 text followed by any further characters, such
        // as a version number, falls through to -1.
        if ("sdk启动成功" == message) {
            return 0
        } else if ("sdk未初始化，请先初始化sdk之后再启动sdk" == message) {
            return 1
        } else if ("广告sdk未初始化成功，请在广告sdk初始化成功后再初始化内容sdk" == message) {
            return 2
        } else if ("广告sdk版本不符合要求，推荐版本为" == message) {
            return 3
        } else if ("sdk配置文件解析失败" == message) {
            return 4
        } else if ("资源校验失败，请先将keep_res.txt中的资源全部加入白名单中" == message) {
            return 5
        } else if ("类加载失败" == message) {
            return 6
        } else if ("获取token失败，请检查网络，并提供抓包信息给技术支持" == message) {
            return 7
        }
        return -1
    }

    /**
     * The when has no else branch, so a new DJXDramaUnlockMethod constant stops this compiling
     * until it gets a label.
     */
    private fun unlockMethodLabel(method: DJXDramaUnlockMethod): String {
        return when (method) {
            DJXDramaUnlockMethod.METHOD_AD -> "ad"
            DJXDramaUnlockMethod.METHOD_PAY_SKIT -> "pay_skit"
            DJXDramaUnlockMethod.METHOD_PAY_MEMBER -> "pay_member"
        }
    }

    private fun adTypeLabel(unlockVideoModel: DJXDramaUnlockAdMode): String {
        return when (unlockVideoModel) {
            DJXDramaUnlockAdMode.MODE_COMMON -> "sdk"
            DJXDramaUnlockAdMode.MODE_SPECIFIC -> "custom"
        }
    }

    companion object a {
        /**
         * FEED_MAIN maps to draw_page, both HOME_TOP and HOME_MAIN map to home_page, HISTORY to
         * history_page and LIKE to skit_card. DETAILS, any other constant and a null argument all
         * give null.
         */
        fun a(from: DJXWidgetDramaDetailParams.DJXDramaEnterFrom?): String? {
            if (from != null) {
                return when (from) {
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DETAILS -> null
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.FEED_MAIN -> "draw_page"
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.HOME_TOP,
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.HOME_MAIN -> "home_page"
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.HISTORY -> "history_page"
                    DJXWidgetDramaDetailParams.DJXDramaEnterFrom.LIKE -> "skit_card"
                    else -> null
                }
            }
            return null
        }
    }
}
