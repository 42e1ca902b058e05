package com.lorrarex.home.ui.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel button of a dialog: closes it without any other action.
 */
public final class DismissClickListener extends Lambda implements Function1 {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
