/*
 * Layout chooser for the word-option list that maps every WordOptionBean item to
 * item_review_word_option, ignoring position.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.cartoon.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class WordOptionLayoutFactory extends Lambda implements Function2 {
    public WordOptionLayoutFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        // Only the model is null-checked.
        Intrinsics.checkNotNullParameter(model, "$this$null");
        return Integer.valueOf(R.layout.item_review_word_option);
    }
}
