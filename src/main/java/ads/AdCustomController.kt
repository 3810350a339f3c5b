package ads

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 *穿山甲广告自定义控制器
 */
class AdCustomController : TTCustomController()
