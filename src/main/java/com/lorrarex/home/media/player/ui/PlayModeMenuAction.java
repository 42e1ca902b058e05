/*
 * Opens the play-mode chooser under the tvPlayMode label of a MediaControlView. It closes any
 * popup still open and builds one option view per entry in playModes, marking the current mode.
 * The new popup is stored in playModePopup, where GestureHandler and the next tap can dismiss it.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.media.player.runtime.PlayMode;
import com.lorrarex.home.media.player.utils.PlayerUtilsKt;
import com.lorrarex.home.media.player.utils.PlayerViewUtilsKt;

import java.util.ArrayList;

public final class PlayModeMenuAction extends Lambda implements Function1 {
    public final MediaControlView player;

    public PlayModeMenuAction(MediaControlView mediaControlView) {
        super(1);
        player = mediaControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        final MediaControlView mediaControlView = player;
        // The earlier popup is dismissed first, so repeated taps do not leave older choosers open
        // behind the new one.
        mediaControlView.resetHideControlTimer();
        PopupWindow popupWindow = mediaControlView.playModePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final int dpToPx = ViewUtils.dpToPx(80);
        Iterable iterable = mediaControlView.playModes;
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when
        // playModes is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final PlayMode playMode : (Iterable<PlayMode>) iterable) {
            Context context = mediaControlView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // An option is marked selected only when its mode equals the current state's playMode.
            // Each option gets its own GestureHandler bound to that mode.
            arrayList.add(PlayerViewUtilsKt.createOptionView(context, PlayerUtilsKt.modeLabel(playMode), playMode == mediaControlView.getCurrentState().playMode, dpToPx, new GestureHandler(mediaControlView, playMode)));
        }
        Context context2 = mediaControlView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        TextView textView = mediaControlView.getBinding().tvPlayMode;
        Intrinsics.checkNotNullExpressionValue(textView, "tvPlayMode");
        // The same 80dp value given to each option also goes to createPopup, together with an
        // offset of minus 18dp.
        mediaControlView.playModePopup = PlayerViewUtilsKt.createPopup(context2, textView, dpToPx, -ViewUtils.dpToPx(18), arrayList);
        return Unit.INSTANCE;
    }
}
