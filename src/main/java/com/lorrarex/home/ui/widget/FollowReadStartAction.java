/*
 * Click handler for a ConstraintLayout that asks the view to play pronunciation. It does so only
 * when no recording is in progress, so a tap during capture has no effect.
 */
package com.lorrarex.home.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FollowReadStartAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadStartAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ConstraintLayout) p1, "it");

        FollowReadView view = this.view;
        if (!view.recording) {
            view.playPronunciation();
        }
        return Unit.INSTANCE;
    }
}
