/*
 * A two-argument function that ignores both arguments and always returns the item_subtitles_type
 * layout id; SubtitleTypeAdapterSetup registers it for SubtitlesType.
 */
package com.lorrarex.home.media.player.ui;

import com.lorrarex.cartoon.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubtitleTypeLayoutProvider extends Lambda implements Function2 {

    public SubtitleTypeLayoutProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return R.layout.item_subtitles_type;
    }
}
