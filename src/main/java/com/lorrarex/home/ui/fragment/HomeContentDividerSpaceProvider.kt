/*
 * Returns the home content divider spacing in pixels: 16 dp on tablet layouts, otherwise 10 dp.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.home.utils.isTabletLayout

internal object HomeContentDividerSpaceProvider : () -> Int {
    override fun invoke(): Int = ViewUtils.dpToPx(if (isTabletLayout()) 16 else 10)
}
