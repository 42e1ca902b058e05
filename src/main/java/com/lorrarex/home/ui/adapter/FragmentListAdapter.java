/*
 * Supplies ViewPager2 with pages from a list of fragments the caller builds and keeps. Each
 * position returns the fragment already stored at that index, and the page count follows the list
 * size.
 */
package com.lorrarex.home.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 页面内容的适配器
 */
public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so the pager shows nothing.
        return this.fragments == null ? 0 : this.fragments.size();
    }
}
