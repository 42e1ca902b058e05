package com.lorrarex.home.ui.viewmodel;

/**
 * Adapts a no-argument action to a one-argument function. The argument is ignored.
 */
public final class VoidActionInvoker extends wb.k_2 implements vb.l_2 {
    public final vb.a_2<kb.n_2> action;

    public VoidActionInvoker(vb.a_2<kb.n_2> action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        this.action.invoke();
        return kb.n_2.a;
    }
}
