/*
 * Item type resolver returning the same layout for every model and position.
 */
package com.lorrarex.home.ui.fragment

class RecommendAddType1(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
