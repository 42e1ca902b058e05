package com.lorrarex.home.media.player.ui;

/**
 * Returns item_subtitles_type for every position, so all rows share one layout.
 */
public final class SubtitlesItemLayoutProvider extends wb.k_2 implements vb.p_2 {
    public SubtitlesItemLayoutProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        wb.j_2.f(obj, "$this$null");
        return Integer.valueOf(com.lorrarex.cartoon.R.layout.item_subtitles_type);
    }
}
