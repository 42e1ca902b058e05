package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

/**
 * Queues WrongAnswerAckRunnable via k0.d0_2.a against the acknowledgement image, passing onDone
 * through.
 */
public final class WrongAnswerAckAction extends wb.k_2 implements vb.a_2 {
    public final vb.a_2<kb.n_2> onDone;
    public final WordChallengeView wordChallengeView;

    public WrongAnswerAckAction(WordChallengeView wordChallengeView, vb.a_2<kb.n_2> onDone) {
        super(0);
        this.wordChallengeView = wordChallengeView;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = this.wordChallengeView.binding.ivWrongAnswerAcknowledgement;
        wb.j_2.e(imageView, "ivWrongAnswerAcknowledgement");
        k0.d0_2.a(imageView, new WrongAnswerAckRunnable(imageView, this.wordChallengeView, this.onDone));
        return kb.n_2.a;
    }
}
