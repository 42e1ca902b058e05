/*
 * Click handler for a TextView on ZKMediaPlayerView. It first passes RetryDispatch over the view's
 * callbacks so listeners get onRetry. Then, if the view has a config, it re-initialises the shared
 * PlaybackManager with that config.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.widget.TextView;

import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;
import com.lorrarex.home.media.player.utils.IoUtilKt;

public final class ConfigApplyAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;

    public ConfigApplyAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        // This dispatch runs even when there is no config, so a retry with a null config only
        // reaches the listeners.
        IoUtilKt.forEachItem(zKMediaPlayerView.callbacks, RetryDispatch.INSTANCE);
        MediaPlayerConfig config = zKMediaPlayerView.getConfig();
        if (config != null) {
            PlaybackManager playbackManager = PlaybackManager.INSTANCE;
            Context context = zKMediaPlayerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The view's own context and current config are passed to init; when the config is
            // null, this step is skipped.
            playbackManager.init(context, config);
        }
        return Unit.INSTANCE;
    }
}
