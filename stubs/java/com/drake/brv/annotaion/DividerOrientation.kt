// Stand-in for BRV (com.github.liangjingkanji:BRV) com.drake.brv.annotaion.DividerOrientation, which is not served here.
package com.drake.brv.annotaion

/** Which gaps a divider makes: HORIZONTAL = between rows, VERTICAL = between columns, GRID = both. */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
