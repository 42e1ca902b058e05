package com.lorrarex.common.imageloader;

import kb.n_2;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Shared stateless instance; invoke checks that its argument is not null and leaves the builder
 * unchanged.
 */
public final class NoOpRequestConfigurator extends k_2 implements l_2 {
    public static final NoOpRequestConfigurator instance = new NoOpRequestConfigurator();

    public NoOpRequestConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        j_2.f((f4.g_2.a_2) obj, "$this$null");
        return n_2.a;
    }
}
