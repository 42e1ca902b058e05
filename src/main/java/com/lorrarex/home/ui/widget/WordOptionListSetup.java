package com.lorrarex.home.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.home.bean.WordOptionBean;

import java.lang.reflect.Modifier;

/**
 * Configures the option list adapter: the item layout lookup for WordOptionBean and the binder.
 */
public final class WordOptionListSetup extends wb.k_2 implements vb.p_2 {
    public final Context context;
    public final WordChallengeView wordChallengeView;

    public WordOptionListSetup(WordChallengeView wordChallengeView, Context context) {
        super(2);
        this.wordChallengeView = wordChallengeView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object bindingAdapter, Object recyclerOptionList) {
        d7.c_2 adapter = (d7.c_2) bindingAdapter;
        wb.j_2.f(adapter, "$this$setup");
        wb.j_2.f((RecyclerView) recyclerOptionList, "it");
        // Interface types are registered in adapter.g and concrete types in adapter.f, each keyed
        // by the bean's class.
        if (Modifier.isInterface(WordOptionBean.class.getModifiers())) {
            adapter.g.put(wb.s_2.b(WordOptionBean.class), new ReviewWordOptionLayoutProvider());
        } else {
            adapter.f.put(wb.s_2.b(WordOptionBean.class), new WordOptionLayoutFactory());
        }
        // The binder gets this view and context for every bound option.
        adapter.d = new WordOptionBinder(wordChallengeView, context);
        return kb.n_2.a;
    }
}
