/*
 * A listener tied to one ReTestDialog. Cancel only dismisses it. A correct answer dismisses it
 * first and then runs onConfirm.
 */
package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReTestListenerImpl implements ReTestDialog.ReTestListener {
    public final ReTestDialog dialog;
    public final Function0<Unit> onConfirm;

    public ReTestListenerImpl(ReTestDialog dialog, Function0<Unit> onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public void onCorrect() {
        this.dialog.dismiss();
        this.onConfirm.invoke();
    }
}
