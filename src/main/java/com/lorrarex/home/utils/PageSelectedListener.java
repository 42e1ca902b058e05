package com.lorrarex.home.utils;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final vb.l_2<Integer, kb.n_2> listener;

    public PageSelectedListener(vb.l_2<? super Integer, kb.n_2> listener) {
        this.listener = (vb.l_2<Integer, kb.n_2>) listener;
    }

    /**
     * Forwards each selected position to the function. Scroll callbacks are not overridden.
     */
    @Override
    public void onPageSelected(int position) {
        listener.invoke(position);
    }
}
