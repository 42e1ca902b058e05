/*
 * Holds a teacher image string and a WeChat account, both nullable and null by default.
 */
package com.lorrarex.home.bean

data class TeacherInfoBean(
    val teacherImg: String? = null,
    val wechatAccount: String? = null
)
