package com.lorrarex.home.ui.dialog;

import lang.Unit;
import functions.Function0;
import internal.Lambda;

/**
 * Passes true to setFeedbackEnabled. Both feedback result handlers set it back to false.
 */
public final class SetLoadingAction extends Lambda implements Function0 {
    public final WordDetailDialog owner;

    public SetLoadingAction(WordDetailDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        WordDetailDialog.setFeedbackEnabled(owner, true);
        return Unit.INSTANCE;
    }
}
