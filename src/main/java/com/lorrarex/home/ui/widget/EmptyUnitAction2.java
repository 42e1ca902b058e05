package com.lorrarex.home.ui.widget;

/**
 * A stateless no-op, so the single INSTANCE can be shared.
 */
public final class EmptyUnitAction2 extends wb.k_2 implements vb.a_2 {
    public static final EmptyUnitAction2 INSTANCE = new EmptyUnitAction2();

    public EmptyUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kb.n_2.a;
    }
}
