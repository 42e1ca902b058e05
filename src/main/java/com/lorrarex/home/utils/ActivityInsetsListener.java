package com.lorrarex.home.utils;

import android.view.View;

import com.lorrarex.common.base.activity.BaseActivity;

import k0.a0_2;
import k0.q1_2;

/**
 * Delegates window insets to BaseActivity.applyWindowInsets and returns its result.
 */
public final class ActivityInsetsListener implements a0_2 {
    @Override
    public final q1_2 h(View view, q1_2 insets) {
        return BaseActivity.applyWindowInsets(view, insets);
    }
}
