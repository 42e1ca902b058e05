/*
 * A one-argument function that configures an image request builder by attaching a
 * CallbackImageListener built from the stored handlers. A finished load then runs the completion
 * handler, and a failed one passes its throwable to the error handler. Either handler may be null,
 * in which case that outcome is ignored.
 */
package com.lorrarex.common.imageloader;

import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreloadRequestConfigurator extends Lambda implements Function1 {
    public final Function1<Throwable, Unit> errorHandler;
    public final Function0<Unit> completionHandler;

    public PreloadRequestConfigurator(Function0 completionHandler, Function1 errorHandler) {
        super(1);
        this.errorHandler = errorHandler;
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest.Builder requestBuilder = (ImageRequest.Builder) obj;
        Intrinsics.checkNotNullParameter(requestBuilder, "$this$buildPreloadRequest");
        requestBuilder.listener(new CallbackImageListener(this.completionHandler, this.errorHandler));
        return Unit.INSTANCE;
    }
}
