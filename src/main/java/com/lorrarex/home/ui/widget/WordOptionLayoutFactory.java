package com.lorrarex.home.ui.widget;

import com.lorrarex.cartoon.R;

/**
 * Returns the same option layout for every item, whatever the model or position.
 */
public final class WordOptionLayoutFactory extends wb.k_2 implements vb.p_2 {
    public WordOptionLayoutFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        wb.j_2.f(model, "$this$null");
        return Integer.valueOf(R.layout.item_review_word_option);
    }
}
