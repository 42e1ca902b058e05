/*
 * Hover listener that records in a Ref flag whether a pointer hovers over the view. After each
 * change it recomputes the scale state through ViewUtils.updateScaleState, passing the touch flag
 * along too. Because the flags are Ref cells, a touch or focus listener given the same cells reads
 * the latest hover state.
 */
package com.lorrarex.common.utils;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ScaleHoverListener implements View.OnHoverListener {

    public ScaleHoverListener(float scale, View targetView, Ref.BooleanRef isHovering, Ref.BooleanRef isTouchDown, boolean enabled) {
        this.isHovering = isHovering;
        this.scale = scale;
        this.isTouchDown = isTouchDown;
        this.enabled = enabled;
        this.targetView = targetView;
    }

    public final Ref.BooleanRef isHovering;
    public final float scale;
    public final Ref.BooleanRef isTouchDown;
    public final View targetView;
    public final boolean enabled;

    @Override
    public final boolean onHover(View view, MotionEvent motionEvent) {
        Ref.BooleanRef isHovering = this.isHovering;
        Intrinsics.checkNotNullParameter(isHovering, "$isHovering");

        Ref.BooleanRef isTouchDown = this.isTouchDown;
        Intrinsics.checkNotNullParameter(isTouchDown, "$isTouchDown");

        View targetView = this.targetView;
        Intrinsics.checkNotNullParameter(targetView, "$this_scaleSingleClick");

        int action = motionEvent.getActionMasked();
        // 9 and 10 are MotionEvent's hover enter and hover exit actions; hover moves and all other
        // actions return before anything is updated.
        if (action == 9) {
            isHovering.element = true;
        } else {
            if (action != 10) {
                return false;
            }
            isHovering.element = false;
        }
        ViewUtils.updateScaleState(this.scale, targetView, isTouchDown, isHovering, this.enabled);
        // Returning false leaves the event unconsumed, so other hover handling still runs.
        return false;
    }
}
