/*
 * Configures the d7.c_2 object passed as the first argument; the second argument is ignored. It
 * registers a layout provider keyed by SubtitlesType in one of two tables, depending on whether
 * SubtitlesType is an interface. It then installs a SubtitlesTypeBinder tied to this player view
 * and returns Unit.
 */
package com.lorrarex.home.media.player.ui;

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
        d7.c_2 setup = (d7.c_2) o;
        if (Modifier.isInterface(SubtitlesType.class.getModifiers())) {
            setup.g.put(wb.s_2.b(SubtitlesType.class), new SubtitlesItemLayoutProvider());
        } else {
            setup.f.put(wb.s_2.b(SubtitlesType.class), new SubtitleTypeLayoutProvider());
        }
        setup.d = new SubtitlesTypeBinder(playerView);
        return Unit.INSTANCE;
    }
}
