/*
 * Setup block for the word-option RecyclerView's BindingAdapter. It registers how WordOptionBean
 * items get their layout and attaches a WordOptionBinder built from the WordChallengeView and
 * context given at construction, which fills each item.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.home.bean.WordOptionBean;

import java.lang.reflect.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import com.drake.brv.BindingAdapter;

public final class WordOptionListSetup extends Lambda implements Function2 {
    public final Context context;
    public final WordChallengeView wordChallengeView;

    public WordOptionListSetup(WordChallengeView wordChallengeView, Context context) {
        super(2);
        this.wordChallengeView = wordChallengeView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object bindingAdapter, Object recyclerOptionList) {
        BindingAdapter adapter = (BindingAdapter) bindingAdapter;
        Intrinsics.checkNotNullParameter(adapter, "$this$setup");
        // The RecyclerView is only null-checked; registration works on the adapter alone.
        Intrinsics.checkNotNullParameter((RecyclerView) recyclerOptionList, "it");
        // The class's modifiers are read at runtime. If WordOptionBean is an interface, its layout
        // provider goes into the interface pool; otherwise the type pool maps the class to
        // WordOptionLayoutFactory. Only one pool receives an entry, so the other is left
        // untouched.
        if (Modifier.isInterface(WordOptionBean.class.getModifiers())) {
            adapter.getInterfacePool().put(Reflection.typeOf(WordOptionBean.class), new ReviewWordOptionLayoutProvider());
        } else {
            adapter.getTypePool().put(Reflection.typeOf(WordOptionBean.class), new WordOptionLayoutFactory());
        }
        // The binder is attached after the layout mapping, and each bind goes through it with the
        // view and context given here.
        adapter.onBind(new WordOptionBinder(wordChallengeView, context));
        return Unit.INSTANCE;
    }
}
