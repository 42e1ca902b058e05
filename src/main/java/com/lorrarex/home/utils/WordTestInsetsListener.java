/*
 * Forwards window-insets callbacks to WordTestActivity.applyWindowInsets and also offers a small
 * helper that appends a number and a suffix character to a builder.
 */
package com.lorrarex.home.utils;

import android.view.View;

import com.lorrarex.home.ui.activity.WordTestActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WordTestInsetsListener implements OnApplyWindowInsetsListener {
    public static String appendAndBuild(StringBuilder builder, int value, char suffix) {
        // Appends to the caller's builder in place; for example, a builder holding "w" with 5 and
        // 'x' returns "w5x", and the builder keeps that text.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WordTestActivity.applyWindowInsets(view, insets);
    }
}
