/*
 * Immutable value holding the user id, userOUID, user type, login type and a recommendation on/off
 * flag.
 */
package com.bytedance.sdk.djx.proguard.userconfig

data class UserConfig(
    val userId: String,
    val userType: Int,
    val userOUID: String,
    val loginType: String,
    val recommendSwitch: Boolean
)
