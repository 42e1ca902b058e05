/*
 * Tap handler for an ImageView on ZKMediaPlayerView. It restarts the hide timer, then shows or
 * hides the subtitle-type list rvSubtitlesType.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;
import android.widget.ImageView;

public final class SubtitlesTypeToggleAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;

    public SubtitlesTypeToggleAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        zKMediaPlayerView.resetHideControlTimer();
        View view = zKMediaPlayerView.getBinding().rvSubtitlesType;
        Intrinsics.checkNotNullExpressionValue(view, "rvSubtitlesType");
        // Visibility 0 is View.VISIBLE. A visible list passes false and is hidden, while a GONE or
        // INVISIBLE list passes true and is shown.
        zKMediaPlayerView.bindSubtitlesTypeVisible(!(view.getVisibility() == 0));
        return Unit.INSTANCE;
    }
}
