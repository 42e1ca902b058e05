/*
 * Configures the BindingAdapter object passed as the first argument; the second argument is ignored. It
 * registers a layout provider keyed by SubtitlesType in one of two tables, depending on whether
 * SubtitlesType is an interface. It then installs a SubtitlesTypeBinder tied to this player view
 * and returns Unit.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Reflection;

import com.drake.brv.BindingAdapter;
import com.lorrarex.home.media.player.runtime.SubtitlesType;

import java.lang.reflect.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubtitleTypeAdapterSetup extends Lambda implements Function2 {
    public final ZKMediaPlayerView playerView;

    public SubtitleTypeAdapterSetup(ZKMediaPlayerView playerView) {
        super(2);
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        BindingAdapter setup = (BindingAdapter) o;
        if (Modifier.isInterface(SubtitlesType.class.getModifiers())) {
            setup.getInterfacePool().put(Reflection.typeOf(SubtitlesType.class), new SubtitlesItemLayoutProvider());
        } else {
            setup.getTypePool().put(Reflection.typeOf(SubtitlesType.class), new SubtitleTypeLayoutProvider());
        }
        setup.onBind(new SubtitlesTypeBinder(playerView));
        return Unit.INSTANCE;
    }
}
