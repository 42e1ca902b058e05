package com.lorrarex.home.media.player.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.home.media.player.runtime.SubtitlesType;

/**
 * Click handler for a subtitle type row. It applies the type the row was created with.
 */
public final class ReattachLayoutAction extends wb.k_2 implements vb.l_2 {
    public final ZKMediaPlayerView player;
    public final SubtitlesType displayType;

    public ReattachLayoutAction(ZKMediaPlayerView zKMediaPlayerView, SubtitlesType subtitlesType) {
        super(1);
        player = zKMediaPlayerView;
        displayType = subtitlesType;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ConstraintLayout) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        // Reset the hide timer so the controls remain visible after switching subtitle type.
        zKMediaPlayerView.resetHideControlTimer();
        zKMediaPlayerView.applySubtitleType(displayType, true);
        return kb.n_2.a;
    }
}
