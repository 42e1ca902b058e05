/*
 * Completion action for the wrong-answer guide that sets guideShown on WordChallengeView and then
 * runs the caller's callback, the same two steps WrongAnswerAckRunnable takes when no guide
 * appears.
 */
package com.lorrarex.home.ui.widget;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class WrongAnswerDoneAction extends Lambda implements Function0 {
    public final Function0<Unit> onDone;
    public final WordChallengeView wordChallengeView;

    public WrongAnswerDoneAction(WordChallengeView wordChallengeView, Function0<Unit> onDone) {
        super(0);
        this.wordChallengeView = wordChallengeView;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        this.wordChallengeView.guideShown = true;
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
