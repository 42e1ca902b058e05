/*
 * Handles Cancel in the re-test dialog by forwarding the click to the dialog's listener.
 * Dismissing the dialog is left to that listener.
 */
package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelClickAction extends Lambda implements Function1 {
    public final ReTestDialog host;

    public CancelClickAction(ReTestDialog host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        ReTestDialog dialog = this.host;
        ReTestDialog.ReTestListener listener = dialog.listener;
        // With no listener set, the click does nothing.
        if (listener != null) {
            listener.onCancel();
        }
        return Unit.INSTANCE;
    }
}
