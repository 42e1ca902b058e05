@file:JvmName("HomeUiUtils")

package com.lorrarex.home.utils

import android.app.Activity

/**
 * Kotlin entry points of [HomeUiUtilsKt], so Kotlin screens import them as top-level functions.
 */
fun userScopedKey(key: String): String = HomeUiUtilsKt.userScopedKey(key)

fun isTabletLayout(): Boolean = HomeUiUtilsKt.isTabletLayout()

fun logoutToLogin(activity: Activity) = HomeUiUtilsKt.logoutToLogin(activity)
