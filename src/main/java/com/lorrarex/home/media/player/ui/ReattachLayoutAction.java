/*
 * Click handler for a subtitle-type item layout. It restarts the hide timer and applies the
 * SubtitlesType captured at construction to the ZKMediaPlayerView, passing true as
 * applySubtitleType's second argument.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.home.media.player.runtime.SubtitlesType;

public final class ReattachLayoutAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;
    public final SubtitlesType displayType;

    public ReattachLayoutAction(ZKMediaPlayerView zKMediaPlayerView, SubtitlesType subtitlesType) {
        super(1);
        player = zKMediaPlayerView;
        displayType = subtitlesType;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked layout is only null-checked. The type that gets applied comes from
        // displayType, not from the view.
        Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        zKMediaPlayerView.resetHideControlTimer();
        zKMediaPlayerView.applySubtitleType(displayType, true);
        return Unit.INSTANCE;
    }
}
