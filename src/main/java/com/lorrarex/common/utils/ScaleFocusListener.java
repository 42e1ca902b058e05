/*
 * Focus listener that recomputes a view's scale state through ViewUtils.updateScaleState whenever
 * focus changes. The touch and hover flags are held as Ref cells rather than copied booleans, so a
 * touch or hover listener given the same cells shares their latest values with this one.
 */
package com.lorrarex.common.utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ScaleFocusListener implements View.OnFocusChangeListener {

    public ScaleFocusListener(float scale, View targetView, Ref.BooleanRef isTouchDown, Ref.BooleanRef isHovering, boolean enabled) {
        this.scale = scale;
        this.isTouchDown = isTouchDown;
        this.enabled = enabled;
        this.targetView = targetView;
        this.isHovering = isHovering;
    }
    public final Ref.BooleanRef isHovering;
    public final boolean enabled;
    public final float scale;
    public final Ref.BooleanRef isTouchDown;
    public final View targetView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Ref.BooleanRef isTouchDown = this.isTouchDown;
        Intrinsics.checkNotNullParameter(isTouchDown, "$isTouchDown");
        View targetView = this.targetView;
        Intrinsics.checkNotNullParameter(targetView, "$this_scaleSingleClick");
        Ref.BooleanRef isHovering = this.isHovering;
        Intrinsics.checkNotNullParameter(isHovering, "$isHovering");
        // No focus flag is stored; the view argument and hasFocus are ignored, and only the held
        // state is passed on.
        ViewUtils.updateScaleState(scale, targetView, isTouchDown, isHovering, enabled);
    }
}
