/*
 * Two-argument function that returns the item_word_achievement layout for every position, ignoring
 * the position's value.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.cartoon.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WordAchievementLayoutProvider extends Lambda implements Function2 {
    public WordAchievementLayoutProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The receiver must be non-null.
        Intrinsics.checkNotNullParameter(obj, "$this$null");
        return R.layout.item_word_achievement;
    }
}
