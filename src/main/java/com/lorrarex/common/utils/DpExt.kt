package com.lorrarex.common.utils

/**
 * dp to px with the system display density, truncated like [Int.dpToPx]: `8.dp`, `dp2px(15)`, `dpToPx(14)`.
 */
val Int.dp: Int get() = dpToPx()

fun dp2px(dp: Int): Int = dp.dpToPx()

fun dpToPx(dp: Int): Int = dp.dpToPx()

/** `ViewUtils.dpToPx(375)` from Kotlin, as Java calls the facade. */
fun ViewUtilsCalls.dpToPx(dp: Int): Int = dp.dpToPx()
