/*
 * Init step that does no work of its own and returns whatever the rest of the chain returns.
 */
package com.lorrarex.common.init.tasks;

import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitData;
import com.lorrarex.core.init.InitTask;

public final class EmptyInitTask implements InitTask {
    @Override
    public InitData intercept(InitChain interceptor) {
        InitData result = interceptor.proceed();
        return result;
    }
}
