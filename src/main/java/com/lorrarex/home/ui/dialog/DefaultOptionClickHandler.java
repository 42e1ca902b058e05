/*
 * Click handler for the dialog's default-option view. It closes the dialog and reports an empty
 * string through onPhotoSelected in place of a picked path.
 */
package com.lorrarex.home.ui.dialog;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultOptionClickHandler extends Lambda implements Function1 {
    public final PhotoSelectDialog dialog;

    public DefaultOptionClickHandler(PhotoSelectDialog photoSelectDialog) {
        super(1);
        this.dialog = photoSelectDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null TextView; any other type throws ClassCastException
        // before the check runs.
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        PhotoSelectDialog photoSelectDialog = this.dialog;
        // The dialog is dismissed before the callback runs, so the callback always sees a closed
        // dialog.
        photoSelectDialog.dismiss();
        photoSelectDialog.onPhotoSelected.invoke("");
        return Unit.INSTANCE;
    }
}
