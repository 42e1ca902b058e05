package com.lorrarex.common.init.tasks;

import androidx.lifecycle.s_2;

import cd.l0_2;

import java.util.HashMap;

import u1.h_2;

import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitTask;

public final class LibraryInitTask implements InitTask {
    @Override
    public final s_2 intercept(InitChain chain) {
        new HashMap<>(n7.a_2.a.a());
        o7.a_2[] modules = {n7.a_2.a.b()};
        // The flag is set right after this check, so c() runs only from the second run on.
        if (l0_2.b) {
            n7.a_2.a.c();
        }
        l0_2.b = true;
        new h_2(modules);
        return chain.proceed();
    }
}
