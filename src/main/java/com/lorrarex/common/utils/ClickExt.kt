package com.lorrarex.common.utils

import android.view.View

/**
 * Click helpers under the names the screens call them by; each does what its twin in ViewUtils
 * does: a throttled click (one per second), or a throttled click with the press-scale effect.
 */
fun View.clickThrottled(action: (View) -> Unit) = setOnClickThrottled(action = action)

fun View.onClickThrottled(action: (View) -> Unit) = setOnClickThrottled(action = action)

fun View.setOnDebouncedClick(action: (View) -> Unit) = setOnClickThrottled(action = action)

fun View.setOnDebouncePressEffectListener(action: (View) -> Unit) = bindPressEffect(block = action)
