/*
 * Stateless callback that reports a favourite tap to one PlayerEventListener. FavoriteClickAction
 * shares this single INSTANCE across dispatches through IoUtilKt.forEachItem.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

public final class FavoriteDispatch extends Lambda implements Function1 {
    public static final FavoriteDispatch INSTANCE = new FavoriteDispatch();

    public FavoriteDispatch() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-listener argument fails this cast, and a null one fails the check below.
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        Intrinsics.checkNotNullParameter(playerEventListener, "$this$forEachMediaCallback");
        playerEventListener.onFavoriteClick();
        return Unit.INSTANCE;
    }
}
