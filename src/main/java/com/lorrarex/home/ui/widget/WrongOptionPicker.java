package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.bean.WordOptionBean;

import java.util.ArrayList;

/**
 * Tap handler for an image view that submits one incorrect option of the current word group.
 */
public final class WrongOptionPicker extends wb.k_2 implements vb.l_2 {
    public final WordChallengeView challengeView;

    public WrongOptionPicker(WordChallengeView wordChallengeView) {
        super(1);
        this.challengeView = wordChallengeView;
    }

    @Override
    public final Object invoke(Object imageView) {
        wb.j_2.f((ImageView) imageView, "it");
        WordGroupBean wordGroupBean = this.challengeView.currentGroup;
        // Taps do nothing when no group is loaded or the question is already answered.
        if (wordGroupBean != null && !this.challengeView.answered) {
            Iterable<WordOptionBean> options = wordGroupBean.getOptions();
            ArrayList arrayList = new ArrayList();
            for (Object obj : options) {
                if (!((WordOptionBean) obj).getCorrect()) {
                    arrayList.add(obj);
                }
            }
            // Only options whose correct flag is false are candidates. A null pick, such as when
            // every option is correct, submits nothing.
            WordOptionBean wordOptionBean = (WordOptionBean) lb.o_2.R(arrayList, yb.c_2.a);
            if (wordOptionBean != null) {
                this.challengeView.onOptionClicked(wordOptionBean);
                return kb.n_2.a;
            }
        }
        return kb.n_2.a;
    }
}
