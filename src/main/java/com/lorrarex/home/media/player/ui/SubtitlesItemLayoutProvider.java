/*
 * Two-argument layout selector that returns item_subtitles_type for every item. The integer second
 * argument is unboxed but does not change the result, so one layout serves all positions.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitlesItemLayoutProvider extends Lambda implements Function2 {
    public SubtitlesItemLayoutProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(obj, "$this$null");
        return Integer.valueOf(com.lorrarex.cartoon.R.layout.item_subtitles_type);
    }
}
