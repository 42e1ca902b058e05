package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passes true to setLoading. Both feedback result handlers set it back to false.
 */
public final class SetLoadingAction extends Lambda implements Function0 {
    public final WordDetailDialog owner;

    public SetLoadingAction(WordDetailDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        WordDetailDialog.setLoading(owner, true);
        return Unit.INSTANCE;
    }
}
