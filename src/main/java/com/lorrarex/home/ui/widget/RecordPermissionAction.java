/*
 * Click handler for an ImageView that acts only when not recording. It resets playback and then
 * asks the callback to request record permission. With no callback set, the click only resets
 * playback.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RecordPermissionAction extends Lambda implements Function1 {
    public final FollowReadView view;

    public RecordPermissionAction(FollowReadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        FollowReadView view = this.view;
        if (!view.recording) {
            view.resetPlayback();
            FollowReadView.FollowReadCallback cb = view.callback;
            if (cb != null) {
                cb.onRequestRecordPermission();
            }
        }
        return Unit.INSTANCE;
    }
}
