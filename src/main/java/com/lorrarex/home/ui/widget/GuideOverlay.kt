package com.lorrarex.home.ui.widget

import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrarex.common.utils.setGone
import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding

/**
 * Coach marks drawn into the host's continuous-guide layer (view_home_continuous_guide, which
 * covers the whole screen). Each step shows its message image beside its target view, as its
 * direction says, and plays its voice; a tap on the layer moves on to the next step, and after the
 * last one onFinish runs. Only one guide shows at a time: [current].
 */
object GuideOverlay {

    /**
     * The guide on screen, null when none is showing.
     */
    @JvmField
    var current: GuideController? = null

    /**
     * Which point of the message image is placed on which point of the target: the first half
     * names the image's point, the second half the target's.
     */
    enum class GuideDirection {
        LEFT_CENTER_TO_TOP_LEFT,
        RIGHT_BOTTOM_TO_TOP_LEFT,
        RIGHT_BOTTOM_TO_LEFT_CENTER,
        BOTTOM_CENTER_TO_CENTER,
    }

    /**
     * One coach mark: the view it points at, the message image, where the image goes and the raw
     * voice played with it (none when null).
     */
    class GuideStep(
        @JvmField val view: View,
        @JvmField @DrawableRes val messageDrawableRes: Int,
        @JvmField val messageDirection: GuideDirection,
        @JvmField val voiceKey: String?,
    )

    /**
     * Shows [steps] one after another in [hostBinding]; a guide already on screen is dismissed
     * first. [onFinish] runs once the last step has been tapped away, not on dismiss.
     */
    @JvmStatic
    fun show(
        hostBinding: ViewHomeContinuousGuideBinding,
        steps: List<GuideStep>,
        onFinish: () -> Unit,
    ): GuideController {
        current?.dismiss()
        val controller = GuideController(hostBinding, steps, onFinish)
        current = controller
        controller.start()
        return controller
    }

    class GuideController(
        @JvmField val binding: ViewHomeContinuousGuideBinding,
        @JvmField val steps: List<GuideStep>,
        private val onFinish: () -> Unit,
    ) {
        @JvmField
        var finished = false

        @JvmField
        var currentIndex = 0

        private val preDrawListener = HomeGuidePreDrawListener(this)

        internal fun start() {
            val root = binding.root
            // Anchored at the layer's top-left, so its translation is its position in the layer.
            val params = binding.ivHomeContinuousGuide.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            binding.ivHomeContinuousGuide.layoutParams = params
            // The layer takes the touches while a guide shows; a tap on a shown step moves on.
            root.setOnClickListener {
                if (binding.ivHomeContinuousGuide.visibility == View.VISIBLE) {
                    advance()
                }
            }
            root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            postStep()
        }

        /**
         * A target can be pointed at only while it is attached, shown and laid out.
         */
        fun canShow(view: View): Boolean =
            view.isAttachedToWindow && view.isShown && view.width > 0 && view.height > 0

        /**
         * Places the message image of [step] next to its target.
         */
        fun showStep(step: GuideStep) {
            val image = binding.ivHomeContinuousGuide
            val root = binding.root
            val rootLocation = IntArray(2)
            val targetLocation = IntArray(2)
            root.getLocationInWindow(rootLocation)
            step.view.getLocationInWindow(targetLocation)
            val left = (targetLocation[0] - rootLocation[0]).toFloat()
            val top = (targetLocation[1] - rootLocation[1]).toFloat()
            val width = step.view.width
            val height = step.view.height
            val imageWidth = if (image.width > 0) image.width else image.measuredWidth
            val imageHeight = if (image.height > 0) image.height else image.measuredHeight
            var x: Float
            var y: Float
            when (step.messageDirection) {
                GuideDirection.LEFT_CENTER_TO_TOP_LEFT -> {
                    x = left
                    y = top - imageHeight / 2f
                }
                GuideDirection.RIGHT_BOTTOM_TO_TOP_LEFT -> {
                    x = left - imageWidth
                    y = top - imageHeight
                }
                GuideDirection.RIGHT_BOTTOM_TO_LEFT_CENTER -> {
                    x = left - imageWidth
                    y = top + height / 2f - imageHeight
                }
                GuideDirection.BOTTOM_CENTER_TO_CENTER -> {
                    x = left + width / 2f - imageWidth / 2f
                    y = top + height / 2f - imageHeight
                }
            }
            // Kept inside the layer, so the message stays readable near the screen edges.
            x = x.coerceIn(0f, (root.width - imageWidth).coerceAtLeast(0).toFloat())
            y = y.coerceIn(0f, (root.height - imageHeight).coerceAtLeast(0).toFloat())
            if (image.translationX != x) image.translationX = x
            if (image.translationY != y) image.translationY = y
        }

        /**
         * Moves on to the next step; after the last one the guide finishes.
         */
        fun advance() {
            if (finished) return
            binding.ivHomeContinuousGuide.setGone()
            currentIndex++
            if (currentIndex >= steps.size) {
                release()
                onFinish()
            } else {
                postStep()
            }
        }

        /**
         * Takes the guide off screen without running onFinish.
         */
        fun dismiss() {
            if (finished) return
            release()
        }

        private fun postStep() {
            val step = steps.getOrNull(currentIndex)
            if (step == null) {
                advance()
                return
            }
            binding.ivHomeContinuousGuide.setImageResource(step.messageDrawableRes)
            // Posted so the target has been laid out by the time the step is placed.
            binding.root.post(HomeGuideStepRunnable(this, currentIndex, step))
        }

        private fun release() {
            finished = true
            binding.ivHomeContinuousGuide.setGone()
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
            binding.root.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            if (current === this) {
                current = null
            }
        }
    }
}
