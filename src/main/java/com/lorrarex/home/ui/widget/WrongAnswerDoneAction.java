package com.lorrarex.home.ui.widget;

/**
 * Sets guideShown before onDone, the same order WrongAnswerAckRunnable uses when no guide shows.
 */
public final class WrongAnswerDoneAction extends wb.k_2 implements vb.a_2 {
    public final vb.a_2<kb.n_2> onDone;
    public final WordChallengeView wordChallengeView;

    public WrongAnswerDoneAction(WordChallengeView wordChallengeView, vb.a_2<kb.n_2> onDone) {
        super(0);
        this.wordChallengeView = wordChallengeView;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        this.wordChallengeView.guideShown = true;
        this.onDone.invoke();
        return kb.n_2.a;
    }
}
