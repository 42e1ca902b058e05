/*
 * Returns the layout passed at construction for every model and position.
 */
package com.lorrarex.home.ui.fragment

class RecommendAddType6(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
