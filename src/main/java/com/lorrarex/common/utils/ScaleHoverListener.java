package com.lorrarex.common.utils;

import android.view.MotionEvent;
import android.view.View;

import wb.j_2;
import wb.o_2;

public final class ScaleHoverListener implements View.OnHoverListener {

    public ScaleHoverListener(float scale, View targetView, o_2 isHovering, o_2 isTouchDown, boolean enabled) {
        this.isHovering = isHovering;
        this.scale = scale;
        this.isTouchDown = isTouchDown;
        this.enabled = enabled;
        this.targetView = targetView;
    }

    public final o_2 isHovering;
    public final float scale;
    public final o_2 isTouchDown;
    public final View targetView;
    public final boolean enabled;

    @Override
    public final boolean onHover(View view, MotionEvent motionEvent) {
        o_2 isHovering = this.isHovering;
        j_2.f(isHovering, "$isHovering");

        o_2 isTouchDown = this.isTouchDown;
        j_2.f(isTouchDown, "$isTouchDown");

        View targetView = this.targetView;
        j_2.f(targetView, "$this_scaleSingleClick");

        int action = motionEvent.getActionMasked();
        // 9 is hover enter and 10 hover exit; any other action returns early and leaves the state
        // unchanged.
        if (action == 9) {
            isHovering.a = true;
        } else {
            if (action != 10) {
                return false;
            }
            isHovering.a = false;
        }
        ViewUtils.updateScaleState(this.scale, targetView, isTouchDown, isHovering, this.enabled);
        // Returns false, so the hover event still reaches the view's other handlers.
        return false;
    }
}
