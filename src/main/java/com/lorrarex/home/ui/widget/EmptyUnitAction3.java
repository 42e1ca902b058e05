/*
 * A do-nothing zero-argument function kept as one shared INSTANCE, returning Unit whenever a
 * Function0 callback must be supplied without behaviour.
 */
package com.lorrarex.home.ui.widget;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyUnitAction3 extends Lambda implements Function0 {
    public static final EmptyUnitAction3 INSTANCE = new EmptyUnitAction3();

    public EmptyUnitAction3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
