/*
 * Touch listener that sets a Ref flag while a finger is down on the view and clears it on release
 * or cancel. After each change it recomputes the scale state through ViewUtils.updateScaleState,
 * passing the hover flag along too.
 */
package com.lorrarex.common.utils;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ScaleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Ref.BooleanRef isTouchDown = this.isTouchDown;
        Intrinsics.checkNotNullParameter(isTouchDown, "$isTouchDown");
        View targetView = this.targetView;
        Intrinsics.checkNotNullParameter(targetView, "$this_scaleSingleClick");
        Ref.BooleanRef isHovering = this.isHovering;
        Intrinsics.checkNotNullParameter(isHovering, "$isHovering");
        int action = motionEvent.getActionMasked();
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Clearing on cancel as well
        // keeps the flag from staying set when a gesture is taken away, and moves return without
        // an update.
        if (action == 0) {
            isTouchDown.element = true;
        } else {
            if (action != 1 && action != 3) {
                return false;
            }
            isTouchDown.element = false;
        }
        ViewUtils.updateScaleState(this.scale, targetView, isTouchDown, isHovering, this.enabled);
        // Returning false lets the view's own touch handling, including click detection, still
        // run.
        return false;
    }
    public final Ref.BooleanRef isHovering;
    public final float scale;
    public final boolean enabled;
    public final Ref.BooleanRef isTouchDown;
    public final View targetView;
    public ScaleTouchListener(float scale, View targetView, Ref.BooleanRef isTouchDown, Ref.BooleanRef isHovering, boolean enabled) {
        this.isTouchDown = isTouchDown;
        this.scale = scale;
        this.enabled = enabled;
        this.targetView = targetView;
        this.isHovering = isHovering;
    }
}
