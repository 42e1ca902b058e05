/*
 * Holds a nullable vcid string that defaults to empty when not supplied.
 */
package com.lorrarex.home.bean

data class SmsCodeBean(val vcid: String? = "")
