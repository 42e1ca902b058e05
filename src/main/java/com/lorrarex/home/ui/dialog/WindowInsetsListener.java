/*
 * Passes window insets on with the bottom system inset set to zero and left, top and right kept.
 * The view then ignores space reserved below it, such as a navigation bar.
 */
package com.lorrarex.home.ui.dialog;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return windowInsets.replaceSystemWindowInsets(
                windowInsets.getSystemWindowInsetLeft(),
                windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(),
                0
        );
    }
}
