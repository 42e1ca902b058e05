/*
 * Returns the single layout it was built with for every item.
 */
package com.lorrarex.home.ui.fragment

class RecommendAddType4(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
