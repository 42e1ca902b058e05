/*
 * A floating image button that the user can drag inside its parent and that glides to the nearer
 * left or right edge when let go. onTouchEvent records the finger and view positions on down and
 * moves the view by the finger's offset once the movement passes the touch slop. On up or cancel
 * it either animates to an edge or, for a tap, clicks and then snaps only if needed. Every
 * position is clamped to getDragBounds, which returns null until both the parent and this view
 * have a size, and moves and animations are skipped in that case. snapAnimator is shared by the
 * touch handler, the edge animation and detach, and each of them cancels a running animation
 * before going on.
 */
package com.lorrarex.home.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MarginLayoutParamsCompat;

import kotlin.ranges.RangesKt;

/**
 * 首页悬浮入口控件。
 *
 * 拖拽与贴边保持控件本身独立，不依赖具体页面，也不主动调用外部业务。
 */
public final class HomeWalkmanFloatView extends AppCompatImageView {

    /**
     * Passed as defStyleAttr, so no default style attribute is applied.
     */
    public static final int IS_INIT = 0;
    /**
     * System slop distance in pixels; finger travel up to this on both axes still counts as a tap.
     */
    public final int touchSlop;

    /**
     * Becomes true on the first move past the slop and stays true until up or cancel.
     */
    public boolean dragging;

    /**
     * Raw screen coordinates, so the finger offset is not changed by the view moving under the
     * finger.
     */
    public float downRawX;
    public float downRawY;
    /**
     * View position at touch down; a drag places the view at this position plus the finger offset.
     */
    public float downViewX;
    public float downViewY;

    /**
     * The running edge animation, or null when there is none.
     */
    public ValueAnimator snapAnimator;

    public HomeWalkmanFloatView(Context context, AttributeSet attrs) {
        super(context, attrs, IS_INIT);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 控件在父布局内可拖动的范围。 */
    public static final class DragBounds {
        public final float maxX;
        public final float maxY;
        public final float minX;
        public final float minY;

        /**
         * getDragBounds always builds these with min not above max on each axis.
         */
        public DragBounds(float minX, float maxX, float minY, float maxY) {
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
        }

        @Override
        public final String toString() {
            return "DragBounds(minX=" + this.minX + ", maxX=" + this.maxX + ", minY=" + this.minY + ", maxY=" + this.maxY + ")";
        }

        @Override
        public final int hashCode() {
            // Combines the four fields with the 31 multiplier, using the same float values that
            // equals compares.
            return (((((Float.hashCode(this.minX) * 31) + Float.hashCode(this.maxX)) * 31) + Float.hashCode(this.minY)) * 31) + Float.hashCode(this.maxY);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DragBounds)) {
                return false;
            }
            DragBounds dragBounds = (DragBounds) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Float.hashCode.
            return Float.compare(this.minX, dragBounds.minX) == 0 && Float.compare(this.maxX, dragBounds.maxX) == 0 && Float.compare(this.minY, dragBounds.minY) == 0 && Float.compare(this.maxY, dragBounds.maxY) == 0;
        }
    }

    /**
     * Horizontal limits take the parent padding and this view's start and end margins, while
     * vertical limits take the top padding and only the bottom margin. Example: a parent 1080 wide
     * with no padding, margins of 16 on each side and a view 120 wide give minX 16 and maxX 1080 −
     * 16 − 120 = 944.
     */
    public final DragBounds getDragBounds() {
        ViewParent parentView = this.getParent();
        ViewGroup parent = parentView instanceof ViewGroup ? (ViewGroup) parentView : null;
        // Before layout the sizes are 0, so no bounds exist yet.
        if (parent == null || parent.getWidth() <= 0 || parent.getHeight() <= 0 || this.getWidth() <= 0 || this.getHeight() <= 0) {
            return null;
        }
        ViewGroup.LayoutParams rawLp = this.getLayoutParams();
        ViewGroup.MarginLayoutParams lp = rawLp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) rawLp : null;
        // Layout params without margins count as zero margins.
        int marginStart = lp != null ? MarginLayoutParamsCompat.getMarginStart(lp) : 0;
        int marginEnd = lp != null ? MarginLayoutParamsCompat.getMarginEnd(lp) : 0;
        int marginBottom = lp != null ? lp.bottomMargin : 0;
        float rawMinX = (float) (parent.getPaddingLeft() + marginStart);
        float rawMaxX = (float) (parent.getWidth() - parent.getPaddingRight() - marginEnd - this.getWidth());
        float minX = rawMinX;
        // When the view is wider or taller than the space, max is raised to min, because Kotlin's
        // coerceIn throws on an empty range.
        if (rawMaxX < rawMinX) {
            rawMaxX = rawMinX;
        }
        float minY = (float) parent.getPaddingTop();
        float rawMaxY = (float) (parent.getHeight() - parent.getPaddingBottom() - marginBottom - this.getHeight());
        float maxY = rawMaxY < minY ? minY : rawMaxY;
        float maxX = rawMaxX;
        return new DragBounds(minX, maxX, minY, maxY);
    }

    public final void animateToEdge() {
        DragBounds bounds = getDragBounds();
        if (bounds == null) {
            return;
        }
        // Chooses the side by comparing x with the midpoint. With bounds 16 and 944 the midpoint
        // is 480, so x 500 goes to 944 and x 480 goes to 16; y is only clamped into range.
        float targetX = getX() <= (bounds.minX + bounds.maxX) / 2.0f ? bounds.minX : bounds.maxX;
        float targetY = RangesKt.coerceIn(getY(), bounds.minY, bounds.maxY);
        float currentX = getX();
        float currentY = getY();
        // Within one pixel on both axes the view counts as already in place.
        if (Math.abs(currentX - targetX) <= 1.0f && Math.abs(currentY - targetY) <= 1.0f) {
            return;
        }
        // Cancels a running animation first so that two animators never move the view at once.
        ValueAnimator animator = this.snapAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.snapAnimator = null;
        ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator2.setDuration(220L);
        animator2.setInterpolator(new DecelerateInterpolator());
        // The animator only runs a value from 0 to 1 over 220 ms; the listener receives the start
        // and target coordinates used to place the view.
        animator2.addUpdateListener(new WalkmanFloatMoveListener(HomeWalkmanFloatView.this, currentX, targetX, currentY, targetY));
        animator2.start();
        this.snapAnimator = animator2;
    }

    /**
     * 未贴在左右边缘或纵向越界时，吸附到最近的边缘。
     */
    public final void snapIntoBounds() {
        // Does nothing when x is within one pixel of either edge and y is inside its range;
        // otherwise it runs animateToEdge. Example: with bounds from 16 to 944, x 300 animates to
        // 16.
        DragBounds bounds = getDragBounds();
        if (bounds == null) {
            return;
        }
        boolean isHorizontalOutside = Math.abs(getX() - bounds.minX) <= 1.0f || Math.abs(getX() - bounds.maxX) <= 1.0f;
        boolean isVerticalOutside = getY() < bounds.minY || getY() > bounds.maxY;
        if (isHorizontalOutside && !isVerticalOutside) {
            return;
        }
        animateToEdge();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the animation so it does not keep moving a view that has left the window.
        ValueAnimator animator = this.snapAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.snapAnimator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled view gets the default handling, so it neither drags nor snaps.
        if (!this.isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // A new touch cancels any snap so the finger takes over. The parent is asked not to
            // intercept, so a scrolling container cannot take the gesture, and returning true
            // keeps the later events coming here.
            case MotionEvent.ACTION_DOWN:
                ValueAnimator animator = this.snapAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                this.snapAnimator = null;
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                this.downViewX = this.getX();
                this.downViewY = this.getY();
                this.dragging = false;
                ViewParent parent = this.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - this.downRawX;
                float dy = event.getRawY() - this.downRawY;
                // Example: with a slop of 8 px, a move of dx 5 and dy 9 starts dragging, because
                // one axis is past the slop.
                if (!this.dragging && (Math.abs(dx) > (float) this.touchSlop || Math.abs(dy) > (float) this.touchSlop)) {
                    this.dragging = true;
                }
                if (this.dragging) {
                    float targetX = this.downViewX + dx;
                    float targetY = this.downViewY + dy;
                    DragBounds bounds = getDragBounds();
                    // Without bounds the view stays where it is, but the event is still consumed.
                    if (bounds != null) {
                        this.setX(RangesKt.coerceIn(targetX, bounds.minX, bounds.maxX));
                        this.setY(RangesKt.coerceIn(targetY, bounds.minY, bounds.maxY));
                    }
                }
                return true;
            // Interception is allowed again. A drag ends with the edge animation; a tap runs the
            // click and then snaps only if the view is not already on an edge.
            case MotionEvent.ACTION_UP:
                ViewParent parent2 = this.getParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(false);
                }
                if (dragging) {
                    this.animateToEdge();
                } else {
                    super.performClick();
                    this.snapIntoBounds();
                }
                this.dragging = false;
                return true;
            // Same ending as up but without a click, since the gesture was taken away.
            case MotionEvent.ACTION_CANCEL:
                ViewParent parent3 = this.getParent();
                if (parent3 != null) {
                    parent3.requestDisallowInterceptTouchEvent(false);
                }
                if (this.dragging) {
                    this.animateToEdge();
                } else {
                    this.snapIntoBounds();
                }
                this.dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }
}
