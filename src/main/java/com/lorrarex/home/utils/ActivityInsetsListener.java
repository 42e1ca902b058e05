/*
 * Forwards window-insets callbacks to BaseActivity.applyWindowInsets, so a view can use that
 * shared insets handling through the OnApplyWindowInsetsListener interface.
 */
package com.lorrarex.home.utils;

import android.view.View;

import com.lorrarex.common.base.activity.BaseActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ActivityInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return BaseActivity.applyWindowInsets(view, insets);
    }
}
