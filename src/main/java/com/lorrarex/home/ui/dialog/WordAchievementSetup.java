/*
 * Sets up a BindingAdapter for the word-achievement list. It registers the item layout for
 * WordAchievementBean and installs a binder tied to the host dialog. It runs as a two-argument
 * setup callback and uses only the first argument, the adapter.
 */
package com.lorrarex.home.ui.dialog;

import com.drake.brv.BindingAdapter;
import com.lorrarex.home.bean.WordAchievementBean;

import java.lang.reflect.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WordAchievementSetup extends Lambda implements Function2 {
    public final WordAchievementDialog host;

    public WordAchievementSetup(WordAchievementDialog host) {
        super(2);
        this.host = host;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        BindingAdapter setup = (BindingAdapter) o;
        
        // The bean type decides which map receives the layout entry: the interface pool when it is an
        // interface, the type pool otherwise.
        if (Modifier.isInterface(WordAchievementBean.class.getModifiers())) {
            // Reflection.typeOf gives the Kotlin type that serves as the map key for this bean's
            // layout entry.
            setup.getInterfacePool().put(Reflection.typeOf(WordAchievementBean.class), new WordAchievementLayoutProvider());
        } else {
            setup.getTypePool().put(Reflection.typeOf(WordAchievementBean.class), new WordAchievementLayoutFactory());
        }
        
        // onBind registers the per-row bind callback, here a WordAchievementBinder that holds the
        // host dialog.
        setup.onBind(new WordAchievementBinder(this.host));
        return Unit.INSTANCE;
    }
}
