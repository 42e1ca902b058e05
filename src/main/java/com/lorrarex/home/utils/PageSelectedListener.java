/*
 * Forwards each ViewPager2 page selection to the stored function as the new position; other page
 * callbacks keep their empty defaults.
 */
package com.lorrarex.home.utils;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final Function1<Integer, Unit> listener;

    public PageSelectedListener(Function1<? super Integer, Unit> listener) {
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public void onPageSelected(int position) {
        listener.invoke(position);
    }
}
