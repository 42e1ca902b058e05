/*
 * Holds optional teacher contact details; every field is nullable and defaults to null.
 */
package com.lorrarex.home.bean

data class DeviceMembershipTeacherInfoBean(
    val id: Int? = null,
    val teacherName: String? = null,
    val wechatAccount: String? = null,
    val qrCode: String? = null,
    val smallPostUrl: String? = null
)
