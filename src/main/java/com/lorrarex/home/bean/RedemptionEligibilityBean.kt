/*
 * Holds one boolean eligibility result, which is false when not supplied.
 */
package com.lorrarex.home.bean

data class RedemptionEligibilityBean(
    val canAutoWriteOffDoudianCode: Boolean = false
)
