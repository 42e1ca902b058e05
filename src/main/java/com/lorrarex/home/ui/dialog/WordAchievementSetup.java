package com.lorrarex.home.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.home.bean.WordAchievementBean;

import java.lang.reflect.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WordAchievementSetup extends Lambda implements Function2 {
    public final WordAchievementDialog host;

    public WordAchievementSetup(WordAchievementDialog host) {
        super(2);
        this.host = host;
    }

    /**
     * Registers the item layout for WordAchievementBean and the binder that fills it; o is the
     * setup object, o2 is not read.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        d7.c_2 setup = (d7.c_2) o;
        
        // The bean type decides which map receives the layout entry: g when it is an interface, f
        // otherwise.
        if (Modifier.isInterface(WordAchievementBean.class.getModifiers())) {
            setup.g.put(wb.s_2.b(WordAchievementBean.class), new WordAchievementLayoutProvider());
        } else {
            setup.f.put(wb.s_2.b(WordAchievementBean.class), new WordAchievementLayoutFactory());
        }
        
        setup.d = new WordAchievementBinder(this.host);
        return Unit.INSTANCE;
    }
}
