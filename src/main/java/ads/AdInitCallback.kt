/*
 * Receives TTAdSdk's async start result: failure is only logged with its code and message, and
 * success is logged and then runs the supplied callback.
 */
package ads

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲 init callback
 */
class AdInitCallback(val callback: () -> Unit) : TTAdSdk.Callback {
    /**
     * init fail
     */
    override fun fail(code: Int, msg: String) {
        Log.e("AdSDKHelper", "TTAdSdk aysnc init fail, code = $code msg = $msg")
    }

    /**
     * init success
     */
    override fun success() {
        Log.e("AdSDKHelper", "TTAdSdk aysnc init success")
        callback()
    }
}
