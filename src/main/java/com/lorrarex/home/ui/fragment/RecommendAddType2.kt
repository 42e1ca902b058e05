/*
 * Returns its one fixed layout for any model at any position.
 */
package com.lorrarex.home.ui.fragment

class RecommendAddType2(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
