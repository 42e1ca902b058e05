package com.lorrarex.common.utils

import android.view.View

/**
 * Kotlin code names the view helpers of ViewUtils.kt through the class name `ViewUtils`
 * (`ViewUtils.setGone(view)`), as Java does. Kotlin cannot name a file facade, so this alias gives
 * it an object of that name with the same calls.
 */
typealias ViewUtils = ViewUtilsCalls

object ViewUtilsCalls {
    fun setOnClickThrottled(view: View, action: (View) -> Unit) = view.setOnClickThrottled(action = action)

    fun setVisible(view: View) = view.setVisible()

    fun setGone(view: View) = view.setGone()
}
