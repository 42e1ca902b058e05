/*
 * Registers how String items are laid out in a BindingAdapter and attaches a per-row binder, as a
 * two-argument setup callback taking the adapter and its RecyclerView. A layout factory is stored
 * in one of the adapter's pools, keyed by the String KType. onBind then hands binding to
 * ReadAchievementWordBinder.
 */
package com.lorrarex.home.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Modifier;
import java.util.Map;
import com.drake.brv.BindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public final class ReadAchievementWordSetup extends Lambda implements Function2 {
    /**
     * Shared instance; the callback keeps no fields, so one object can serve every setup call.
     */
    public static final ReadAchievementWordSetup INSTANCE = new ReadAchievementWordSetup();

    public ReadAchievementWordSetup() {
        // Arity 2 matches the adapter and RecyclerView arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object adapterArg, Object viewArg) {
        // The casts throw ClassCastException if the arguments are not an adapter and a
        // RecyclerView.
        BindingAdapter bindingAdapter = (BindingAdapter) adapterArg;
        RecyclerView recyclerView = (RecyclerView) viewArg;
        Intrinsics.checkNotNullParameter(bindingAdapter, "$this$setup");
        Intrinsics.checkNotNullParameter(recyclerView, "it");
        Map pool;
        KType itemType;
        Lambda layoutFactory;
        // Interface item types and concrete item types are registered in separate pools
        if (Modifier.isInterface(String.class.getModifiers())) {
            pool = bindingAdapter.getInterfacePool();
            itemType = Reflection.typeOf(String.class);
            layoutFactory = new ReadAchievementWordLayoutFactory();
        } else {
            pool = bindingAdapter.getTypePool();
            itemType = Reflection.typeOf(String.class);
            layoutFactory = new ReadAchievementWordLayoutFactory2();
        }
        pool.put(itemType, layoutFactory);
        // The binder is built with the same adapter the layout factory was registered on.
        bindingAdapter.onBind(new ReadAchievementWordBinder(bindingAdapter));
        return Unit.INSTANCE;
    }
}
