/*
 * Shared callback that does nothing, for handlers that need no action.
 */
package com.lorrarex.home.ui.activity

/** 空操作 */
object GrowthRecordNoOp : () -> Unit {
    override fun invoke() {}
}
