/*
 * Does the same as FollowReadRetryAction but is bound to an ImageView. It hides the unfinished
 * dialog through the view with no recording check and returns Unit.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FollowReadRetryImageAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadRetryImageAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        view.hideUnfinishedDialog();
        return Unit.INSTANCE;
    }
}
