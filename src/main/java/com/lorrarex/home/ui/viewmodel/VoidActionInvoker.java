/*
 * Wraps a no-argument action as a one-argument function: every invoke ignores its argument, runs
 * the action once and returns Unit.
 */
package com.lorrarex.home.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoidActionInvoker extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function0<Unit> action;

    public VoidActionInvoker(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument is never read, so any value, including null, works.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
