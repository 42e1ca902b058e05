/*
 * Item layout chooser that maps every read-achievement word to item_read_achievement_word, so all
 * rows share one layout regardless of position.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.cartoon.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadAchievementWordLayoutFactory2 extends Lambda implements Function2 {
    public ReadAchievementWordLayoutFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        // Position plays no part; only the model is checked for null.
        Intrinsics.checkNotNullParameter(model, "$this$null");
        return Integer.valueOf(R.layout.item_read_achievement_word);
    }
}
