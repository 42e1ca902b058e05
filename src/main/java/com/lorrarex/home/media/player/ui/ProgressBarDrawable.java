/*
 * Action bound to one speed option in the popup that SpeedMenuAction builds. It sets its captured
 * speed on the MediaControlView, then closes speedPopup, and skips that step when no popup is
 * stored.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.widget.PopupWindow;

public final class ProgressBarDrawable extends Lambda implements Function0 {
    public final MediaControlView player;
    public final float speed;

    public ProgressBarDrawable(MediaControlView mediaControlView, float speed) {
        super(0);
        player = mediaControlView;
        this.speed = speed;
    }

    @Override
    public final Object invoke() {
        MediaControlView mediaControlView = player;
        mediaControlView.setPlaybackSpeed(speed);
        PopupWindow popupWindow = mediaControlView.speedPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
