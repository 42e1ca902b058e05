/*
 * Handles a tap on an ImageView by answering the current word group with a randomly chosen wrong
 * option. It reads currentGroup and answered from the WordChallengeView it was built with. The
 * pick goes to that view's onOptionClicked, so all answer handling stays in the view.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.bean.WordOptionBean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class WrongOptionPicker extends Lambda implements Function1 {
    public final WordChallengeView challengeView;

    public WrongOptionPicker(WordChallengeView wordChallengeView) {
        super(1);
        this.challengeView = wordChallengeView;
    }

    @Override
    public final Object invoke(Object imageView) {
        Intrinsics.checkNotNullParameter((ImageView) imageView, "it");
        WordGroupBean wordGroupBean = this.challengeView.currentGroup;
        // Nothing happens when no group is loaded or the view's answered flag is already set.
        if (wordGroupBean != null && !this.challengeView.answered) {
            Iterable<WordOptionBean> options = wordGroupBean.getOptions();
            ArrayList arrayList = new ArrayList();
            for (Object obj : options) {
                if (!((WordOptionBean) obj).getCorrect()) {
                    arrayList.add(obj);
                }
            }
            // randomOrNull returns null for an empty list, for example a group whose options are
            // all correct, and then no click is sent.
            WordOptionBean wordOptionBean = (WordOptionBean) CollectionsKt.randomOrNull(arrayList, Random.Default);
            if (wordOptionBean != null) {
                this.challengeView.onOptionClicked(wordOptionBean);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
