/*
 * Handles the close button of the re-test dialog by dismissing it directly. The listener is not
 * told, so neither onCorrect nor onCancel runs.
 */
package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickAction extends Lambda implements Function1 {
    public final ReTestDialog dialog;

    public CloseClickAction(ReTestDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
