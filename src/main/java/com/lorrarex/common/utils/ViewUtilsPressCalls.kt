package com.lorrarex.common.utils

import android.view.View

/**
 * `ViewUtils.bindPressEffect(view, action = …)` and `ViewUtils.setVisibleOrGone(view, visible)`
 * from Kotlin, as Java calls the facade; each does what its View extension does.
 */
fun ViewUtilsCalls.bindPressEffect(view: View, action: (View) -> Unit) = view.bindPressEffect(block = action)

fun ViewUtilsCalls.setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)
