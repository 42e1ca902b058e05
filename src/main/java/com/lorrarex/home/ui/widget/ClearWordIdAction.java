/*
 * Runs once paraphrase playback is done. It clears the view's highlighted word id only if that id
 * still equals this option's word id, so a highlight that a later option has set survives. It
 * returns Unit for the Function0 contract.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.home.bean.WordOptionBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearWordIdAction extends Lambda implements Function0 {
    public final WordChallengeView view;
    public final WordOptionBean bean;

    public ClearWordIdAction(WordChallengeView view, WordOptionBean bean) {
        super(0);
        this.view = view;
        this.bean = bean;
    }

    @Override
    public final Object invoke() {
        WordChallengeView view = this.view;
        Long currentId = view.highlightedWordId;
        long wordId = bean.getWordId();
        // A null highlight means there is nothing to clear.
        if (currentId != null && currentId.longValue() == wordId) {
            WordChallengeView view2 = this.view;
            WordChallengeView.setHighlightedWordId(view2, null);
        }
        return Unit.INSTANCE;
    }
}
