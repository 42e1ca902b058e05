/*
 * Item type resolver that ignores model and position, returning one layout.
 */
package com.lorrarex.home.ui.fragment

class RecommendAddType3(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
