/*
 * Sets the inner padding of the control container clControl from the subtitle mode. With no
 * subtitles it gets an even 24dp on every side; otherwise the top shrinks to 10dp.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.media.player.runtime.SubtitlesType;

public final class ControlPaddingAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;

    public ControlPaddingAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        SubtitlesType subtitlesType = (SubtitlesType) obj;
        Intrinsics.checkNotNullParameter(subtitlesType, "type");
        SubtitlesType subtitlesType2 = SubtitlesType.NONE;
        ZKMediaPlayerView zKMediaPlayerView = player;
        // Only NONE gets the even padding. Every other SubtitlesType, including any added later,
        // takes the else branch.
        if (subtitlesType == subtitlesType2) {
            View controlView = zKMediaPlayerView.getBinding().clControl;
            Intrinsics.checkNotNullExpressionValue(controlView, "clControl");
            int dpToPx = ViewUtils.dpToPx(24);
            controlView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        } else {
            // setPadding takes left, top, right and bottom in that order, so only the top differs
            // from the NONE case: 10dp instead of 24dp.
            zKMediaPlayerView.getBinding().clControl.setPadding(ViewUtils.dpToPx(24), ViewUtils.dpToPx(10), ViewUtils.dpToPx(24), ViewUtils.dpToPx(24));
        }
        return Unit.INSTANCE;
    }
}
