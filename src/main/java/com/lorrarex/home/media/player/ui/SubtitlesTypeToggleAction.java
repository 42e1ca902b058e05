package com.lorrarex.home.media.player.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler that shows or hides the rvSubtitlesType list.
 */
public final class SubtitlesTypeToggleAction extends wb.k_2 implements vb.l_2 {
    public final ZKMediaPlayerView player;

    public SubtitlesTypeToggleAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        zKMediaPlayerView.resetHideControlTimer();
        View view = zKMediaPlayerView.getBinding().rvSubtitlesType;
        wb.j_2.e(view, "rvSubtitlesType");
        // Visibility 0 is View.VISIBLE, so a visible list gets hidden and a hidden or gone list
        // gets shown.
        ZKMediaPlayerView.bindSubtitlesTypeVisible(zKMediaPlayerView, !(view.getVisibility() == 0));
        return kb.n_2.a;
    }
}
