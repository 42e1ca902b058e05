/*
 * Moves a HomeWalkmanFloatView in a straight line between two points while a ValueAnimator runs.
 */
package com.lorrarex.home.ui.widget

import android.animation.ValueAnimator

class WalkmanFloatMoveListener(
    private val view: HomeWalkmanFloatView,
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a Float animator, and a value of 0.5 places the view halfway between
        // start and end.
        val value = animation.getAnimatedValue() as Float
        view.x = this.startX + (this.endX - this.startX) * value
        view.y = startY + (this.endY - startY) * value
    }
}
