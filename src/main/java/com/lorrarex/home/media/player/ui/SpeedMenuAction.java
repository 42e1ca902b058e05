/*
 * Opens the speed chooser under the tvSpeed label of a MediaControlView. It closes any popup still
 * open and builds one option per entry in playbackSpeeds, marking the current speed. The popup is
 * stored in speedPopup, where ProgressBarDrawable and the next tap can dismiss it.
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
import com.lorrarex.home.media.player.utils.PlayerUtilsKt;
import com.lorrarex.home.media.player.utils.PlayerViewUtilsKt;

import java.util.ArrayList;

public final class SpeedMenuAction extends Lambda implements Function1 {
    public final MediaControlView player;

    public SpeedMenuAction(MediaControlView mediaControlView) {
        super(1);
        player = mediaControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        final MediaControlView mediaControlView = player;
        mediaControlView.resetHideControlTimer();
        PopupWindow popupWindow = mediaControlView.speedPopup;
        // The earlier popup is dismissed first, so repeated taps do not leave older choosers open
        // behind the new one.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final int dpToPx = ViewUtils.dpToPx(72);
        Iterable iterable = mediaControlView.playbackSpeeds;
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when
        // playbackSpeeds is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final Number number : (Iterable<Number>) iterable) {
            // Each entry is read as a float, whatever Number type it holds; a Double 1.25, for
            // example, becomes 1.25f.
            final float floatValue = number.floatValue();
            Context context = mediaControlView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Selection uses exact float equality with the state's playbackSpeed, so an option is
            // marked only if the stored speed is that exact float value.
            arrayList.add(PlayerViewUtilsKt.createOptionView(context, PlayerUtilsKt.speedLabel(floatValue), floatValue == mediaControlView.getCurrentState().playbackSpeed, dpToPx, new ProgressBarDrawable(mediaControlView, floatValue)));
        }
        Context context2 = mediaControlView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        TextView textView = mediaControlView.getBinding().tvSpeed;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSpeed");
        // The same 72dp value given to each option also goes to createPopup, together with an
        // offset of minus 12dp.
        mediaControlView.speedPopup = PlayerViewUtilsKt.createPopup(context2, textView, dpToPx, -ViewUtils.dpToPx(12), arrayList);
        return Unit.INSTANCE;
    }
}
