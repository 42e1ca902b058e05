/*
 * Click handler bound to one option's ConstraintLayout. It carries that option's bean and passes
 * it to the view's onOptionClicked, doing no state checks of its own. It returns Unit.
 */
package com.lorrarex.home.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.home.bean.WordOptionBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectWordOptionAction extends Lambda implements Function1 {
    public final WordChallengeView view;
    public final WordOptionBean bean;

    public SelectWordOptionAction(WordChallengeView view, WordOptionBean bean) {
        super(1);
        this.view = view;
        this.bean = bean;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ConstraintLayout) p1, "it");

        view.onOptionClicked(bean);
        return Unit.INSTANCE;
    }
}
