package com.lorrarex.common.widget.statusview

/**
 * Controls the loading / empty / error status shown over a screen's content; the base fragment
 * creates one for layouts that hold R.id.view_content.
 */
class LoadViewHelper(val target: StatusViewTarget)
