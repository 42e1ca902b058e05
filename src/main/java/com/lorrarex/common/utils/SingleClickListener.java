/*
 * Click listener that runs the stored block with the stored view only when
 * ViewUtils.isClickAllowed accepts that view; the view passed to onClick is ignored.
 */
package com.lorrarex.common.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Both branches act the same; clickType only chooses the parameter name reported if the
        // view or block is null.
        switch (clickType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "$this_singleClick");
                Intrinsics.checkNotNullParameter(block, "$block");
                if (ViewUtils.isClickAllowed(view)) {
                    block.invoke(view);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "$this_scaleSingleClick");
                Intrinsics.checkNotNullParameter(block, "$block");
                if (ViewUtils.isClickAllowed(view)) {
                    block.invoke(view);
                    break;
                }
                break;
        }
    }
    public final int clickType;
    public final Function1 block;
    public final View view;

    /**
     * Any type other than 0 takes the default branch.
     */
    public SingleClickListener(View view, Function1 block, int type) {

        this.clickType = type;

        this.view = view;
        this.block = block;
    }
}
