/*
 * Logging shortcuts for Kotlin, and for Java as LogExt, that forward to ViewUtils.
 */
@file:JvmName("LogExt")

package com.lorrarex.core.http.httpbase.ext

fun logError(msg: String) = ViewUtils.logError(msg)

fun logE(msg: String) = ViewUtils.logError(msg)

fun logWarning(msg: String) = ViewUtils.logWarning(msg)
