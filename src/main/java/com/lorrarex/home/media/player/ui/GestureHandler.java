/*
 * Action bound to one play-mode option in the popup that PlayModeMenuAction builds. It applies its
 * captured PlayMode to the MediaControlView and then closes that popup.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.widget.PopupWindow;

import com.lorrarex.home.media.player.runtime.PlayMode;

public final class GestureHandler extends Lambda implements Function0 {
    public final MediaControlView player;
    public final PlayMode playMode;

    public GestureHandler(MediaControlView mediaControlView, PlayMode playMode) {
        super(0);
        player = mediaControlView;
        this.playMode = playMode;
    }

    @Override
    public final Object invoke() {
        MediaControlView mediaControlView = player;
        // The mode is applied before the popup closes. If playModePopup is null, the dismissal is
        // simply skipped.
        mediaControlView.setPlayMode(playMode);
        PopupWindow popupWindow = mediaControlView.playModePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
