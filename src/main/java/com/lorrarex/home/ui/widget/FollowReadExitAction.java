/*
 * Click handler for a ConstraintLayout that acts only while recording. It shows the host
 * activity's dialog and stops recording. If the view's context is not a BaseActivity, no dialog
 * appears but recording still stops, and outside recording the click does nothing.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.base.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FollowReadExitAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public FollowReadExitAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ConstraintLayout) p1, "it");

        FollowReadView view = this.view;
        if (view.recording) {
            Context context = view.getContext();
            BaseActivity activity = context instanceof BaseActivity ? (BaseActivity) context : null;
            if (activity != null) {
                activity.showDialog();
            }
            view.stopRecording();
        }
        return Unit.INSTANCE;
    }
}
