package com.lorrarex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Loading indicator: a spinning progress wheel centred in whatever area the view is given, from a
 * small status slot to a full-screen overlay.
 */
class ZKLoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }
}
