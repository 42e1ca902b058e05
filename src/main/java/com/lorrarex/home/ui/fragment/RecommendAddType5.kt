/*
 * Item type resolver giving one constant layout regardless of model or position.
 */
package com.lorrarex.home.ui.fragment

class RecommendAddType5(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
