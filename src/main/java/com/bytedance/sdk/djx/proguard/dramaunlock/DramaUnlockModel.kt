/*
 * Pairs an Int lockSet with a list of Int indexes, compared by value.
 */
package com.bytedance.sdk.djx.proguard.dramaunlock

data class DramaUnlockModel(
    val lockSet: Int,
    val unlockIndexList: List<Int>
)
