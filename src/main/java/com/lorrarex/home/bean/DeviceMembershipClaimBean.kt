/*
 * Holds a membership claim result: granted flag, status text, type code and optional teacher info.
 */
package com.lorrarex.home.bean

data class DeviceMembershipClaimBean(
    val granted: Boolean = false,
    val status: String? = null,
    val teacherId: Int? = null,
    val type: Int = 0,
    val teacherInfo: DeviceMembershipTeacherInfoBean? = null
) {
    companion object {
        const val STATUS_GRANTED = "GRANTED"
        /**
         * Codes for the type field; its default of 0 matches none of them.
         */
        const val TYPE_TEACHER_ADDED = 1
        const val TYPE_TEACHER_NOT_ADDED = 2
        const val TYPE_UNSUPPORTED_DEVICE = 3
    }
}
