package com.lorrarex.common.utils;

import android.view.View;

import wb.j_2;
import wb.o_2;

/**
 * Focus changes set neither flag; they only reapply the scale from the current touch and hover
 * state.
 */
public final class ScaleFocusListener implements View.OnFocusChangeListener {

    public ScaleFocusListener(float scale, View targetView, o_2 isTouchDown, o_2 isHovering, boolean enabled) {
        this.scale = scale;
        this.isTouchDown = isTouchDown;
        this.enabled = enabled;
        this.targetView = targetView;
        this.isHovering = isHovering;
    }
    public final o_2 isHovering;
    public final boolean enabled;
    public final float scale;
    public final o_2 isTouchDown;
    public final View targetView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        o_2 isTouchDown = this.isTouchDown;
        j_2.f(isTouchDown, "$isTouchDown");
        View targetView = this.targetView;
        j_2.f(targetView, "$this_scaleSingleClick");
        o_2 isHovering = this.isHovering;
        j_2.f(isHovering, "$isHovering");
        ViewUtils.updateScaleState(scale, targetView, isTouchDown, isHovering, enabled);
    }
}
