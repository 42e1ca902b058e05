/*
 * Two-argument function that returns the item_review_word_option layout id whatever its arguments
 * are. The second argument is unboxed as a Number and otherwise ignored, so a non-Number throws
 * ClassCastException, and a null first argument fails the null check.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.cartoon.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewWordOptionLayoutProvider extends Lambda implements Function2 {
    public ReviewWordOptionLayoutProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(p1, "$this$null");
        return R.layout.item_review_word_option;
    }
}
