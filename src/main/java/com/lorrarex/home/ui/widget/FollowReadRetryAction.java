/*
 * Click handler for a ConstraintLayout that hides the follow-read unfinished dialog through the
 * view. It does not check the recording flag, so it works in any state. It returns Unit.
 */
package com.lorrarex.home.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FollowReadRetryAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadRetryAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ConstraintLayout) p1, "it");

        view.hideUnfinishedDialog();
        return Unit.INSTANCE;
    }
}
