package com.lorrarex.common.widget.statusview

import android.view.View

/**
 * The content view (R.id.view_content) whose place the status views of
 * module_status_view_layout take.
 */
class StatusViewTarget(val contentView: View)
