/*
 * Holds a login response: status code, message and optional session fields.
 */
package com.lorrarex.home.bean

data class LoginResultBean(
    val code: Int,
    val msg: String,
    val data: String?,
    val sid: String?,
    val doudianWriteOffStatus: String?
)
