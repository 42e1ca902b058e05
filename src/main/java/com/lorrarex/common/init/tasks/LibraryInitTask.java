package com.lorrarex.common.init.tasks;

import com.elvishew.xlog.XLog;

import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitData;
import com.lorrarex.core.init.InitTask;

public final class LibraryInitTask implements InitTask {
    @Override
    public final InitData intercept(InitChain chain) {
        // XLog with its default configuration and the platform's printer (logcat on Android);
        // a second init only logs a warning.
        XLog.init();
        return chain.proceed();
    }
}
