package com.lorrarex.home.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Setup callback for a binding adapter whose items are Strings. It has no fields, so the single
 * INSTANCE can be shared.
 */
public final class ReadAchievementWordSetup extends wb.k_2 implements vb.p_2 {
    public static final ReadAchievementWordSetup INSTANCE = new ReadAchievementWordSetup();

    public ReadAchievementWordSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object adapterArg, Object viewArg) {
        d7.c_2 bindingAdapter = (d7.c_2) adapterArg;
        RecyclerView recyclerView = (RecyclerView) viewArg;
        wb.j_2.f(bindingAdapter, "$this$setup");
        wb.j_2.f(recyclerView, "it");
        Map pool;
        wb.v_2 itemType;
        wb.k_2 layoutFactory;
        // Interface item types and concrete item types are registered in separate pools
        if (Modifier.isInterface(String.class.getModifiers())) {
            pool = bindingAdapter.g;
            itemType = wb.s_2.b(String.class);
            layoutFactory = new ReadAchievementWordLayoutFactory();
        } else {
            pool = bindingAdapter.f;
            itemType = wb.s_2.b(String.class);
            layoutFactory = new ReadAchievementWordLayoutFactory2();
        }
        // String.class is a class, not an interface, so the else branch always runs and the
        // factory is put in the f pool.
        pool.put(itemType, layoutFactory);
        // The binder is created with the same adapter it is attached to.
        bindingAdapter.d = new ReadAchievementWordBinder(bindingAdapter);
        return kb.n_2.a;
    }
}
