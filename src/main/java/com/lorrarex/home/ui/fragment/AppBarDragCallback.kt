/*
 * Set on an AppBarLayout.Behavior, it answers true to every canDrag query, so touches on the bar
 * itself can always scroll it.
 */
package com.lorrarex.home.ui.fragment

import com.google.android.material.appbar.AppBarLayout

/**
 * 始终允许 AppBarLayout 参与拖拽。
 */
internal class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
}
