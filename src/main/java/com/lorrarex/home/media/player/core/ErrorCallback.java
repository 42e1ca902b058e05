/*
 * Delivers one captured PlaybackException to a PlayerEventListener's onError; PlaybackManager
 * builds a single instance per player error and passes it to IoUtilKt.forEachItem so every
 * registered listener gets the same exception.
 */
package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import androidx.media3.common.PlaybackException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function1 {
    public final PlaybackException error;

    public ErrorCallback(final PlaybackException error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        // The cast and null check run once per listener call, so a null element fails here before
        // onError is reached.
        Intrinsics.checkNotNullParameter(listener, "$this$forEachMediaCallback");
        listener.onError(this.error);
        return Unit.INSTANCE;
    }
}
