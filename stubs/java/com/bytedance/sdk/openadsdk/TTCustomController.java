// Stand-in for the ByteDance CSJ ad SDK's TTCustomController (not served here): the app subclasses it without overrides.
package com.bytedance.sdk.openadsdk;

/**
 * Empty in this stub; the real class offers overridable privacy switches.
 */
public class TTCustomController {
}
