package com.lorrarex.common.utils;

import android.view.View;

import vb.l_2;

import wb.j_2;

/**
 * Type 0 and every other type take the same path: block runs only when
 * ViewUtils.isClickAllowed(view) allows it.
 */
public final class SingleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                j_2.f(view, "$this_singleClick");
                j_2.f(block, "$block");
                if (ViewUtils.isClickAllowed(view)) {
                    block.invoke(view);
                    break;
                }
                break;
            default:
                j_2.f(view, "$this_scaleSingleClick");
                j_2.f(block, "$block");
                if (ViewUtils.isClickAllowed(view)) {
                    block.invoke(view);
                    break;
                }
                break;
        }
    }
    public final int clickType;
    public final l_2 block;
    public final View view;

    public SingleClickListener(View view, l_2 block, int type) {

        this.clickType = type;

        this.view = view;
        this.block = block;
    }
}
