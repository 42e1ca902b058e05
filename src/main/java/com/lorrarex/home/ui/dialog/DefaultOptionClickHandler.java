package com.lorrarex.home.ui.dialog;

import android.widget.TextView;

public final class DefaultOptionClickHandler extends wb.k_2 implements vb.l_2 {
    public final PhotoSelectDialog dialog;

    public DefaultOptionClickHandler(PhotoSelectDialog photoSelectDialog) {
        super(1);
        this.dialog = photoSelectDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((TextView) obj, "it");
        PhotoSelectDialog photoSelectDialog = this.dialog;
        photoSelectDialog.dismiss();
        // The dialog is dismissed first. The default option then reports an empty path instead of
        // a file path, so receivers must accept an empty string.
        photoSelectDialog.onPhotoSelected.invoke("");
        return kb.n_2.a;
    }
}
