package com.lorrarex.common.init.tasks;

import androidx.lifecycle.s_2;

import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitTask;

/**
 * Adds no work and passes straight on to the next task in the chain.
 */
public final class EmptyInitTask implements InitTask {
    @Override
    public s_2 intercept(InitChain interceptor) {
        s_2 result = interceptor.proceed();
        return result;
    }
}
