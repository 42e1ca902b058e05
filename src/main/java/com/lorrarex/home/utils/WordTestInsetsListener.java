package com.lorrarex.home.utils;

import android.view.View;

import com.lorrarex.home.ui.activity.WordTestActivity;

import k0.a0_2;
import k0.q1_2;

/**
 * Delegates window insets to WordTestActivity.applyWindowInsets.
 */
public final class WordTestInsetsListener implements a0_2 {
    /**
     * Appends to the caller's builder in place and returns its full content. For example, "x" with
     * 12 and '%' gives "x12%".
     */
    public static String appendAndBuild(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public q1_2 h(View view, q1_2 insets) {
        return WordTestActivity.applyWindowInsets(view, insets);
    }
}
