package com.lorrarex.common.imageloader;

import kb.n_2;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Attaches a CallbackImageListener to each builder it is applied to; either handler may be null.
 */
public final class PreloadRequestConfigurator extends k_2 implements l_2 {
    public final l_2<Throwable, n_2> errorHandler;
    public final vb.a_2<n_2> completionHandler;

    public PreloadRequestConfigurator(vb.a_2 completionHandler, l_2 errorHandler) {
        super(1);
        this.errorHandler = errorHandler;
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        f4.g_2.a_2 requestBuilder = (f4.g_2.a_2) obj;
        j_2.f(requestBuilder, "$this$buildPreloadRequest");
        // A new listener is created per call and replaces any listener already in e.
        requestBuilder.e = new CallbackImageListener(this.completionHandler, this.errorHandler);
        return n_2.a;
    }
}
