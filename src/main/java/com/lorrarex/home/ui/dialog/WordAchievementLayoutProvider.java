package com.lorrarex.home.ui.dialog;

import com.lorrarex.cartoon.R;

/**
 * Returns item_word_achievement for every position. The receiver must be non-null.
 */
public final class WordAchievementLayoutProvider extends wb.k_2 implements vb.p_2 {
    public WordAchievementLayoutProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        wb.j_2.f(obj, "$this$null");
        return R.layout.item_word_achievement;
    }
}
