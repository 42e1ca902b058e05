package com.lorrarex.common.utils;

import android.view.MotionEvent;
import android.view.View;

import wb.j_2;
import wb.o_2;

public final class ScaleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        o_2 isTouchDown = this.isTouchDown;
        j_2.f(isTouchDown, "$isTouchDown");
        View targetView = this.targetView;
        j_2.f(targetView, "$this_scaleSingleClick");
        o_2 isHovering = this.isHovering;
        j_2.f(isHovering, "$isHovering");
        int action = motionEvent.getActionMasked();
        // 0 is down; 1 (up) and 3 (cancel) both clear the flag, so a cancelled gesture also ends
        // the pressed state.
        if (action == 0) {
            isTouchDown.a = true;
        } else {
            if (action != 1 && action != 3) {
                return false;
            }
            isTouchDown.a = false;
        }
        ViewUtils.updateScaleState(this.scale, targetView, isTouchDown, isHovering, this.enabled);
        // Returns false, so the view still receives the touch and keeps its own click handling.
        return false;
    }
    public final o_2 isHovering;
    public final float scale;
    public final boolean enabled;
    public final o_2 isTouchDown;
    public final View targetView;
    public ScaleTouchListener(float scale, View targetView, o_2 isTouchDown, o_2 isHovering, boolean enabled) {
        this.isTouchDown = isTouchDown;
        this.scale = scale;
        this.enabled = enabled;
        this.targetView = targetView;
        this.isHovering = isHovering;
    }
}
