/*
 * Adapts an image request's listener events to two optional callbacks: a successful load runs the
 * no-argument success callback, and a failed load passes the error's throwable to the one-argument
 * error callback. Start and cancel events are ignored, so a cancelled request fires neither
 * callback.
 */
package com.lorrarex.common.imageloader;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackImageListener implements ImageRequest.Listener {
    public final Function1 errorCallback;
    public final Function0 successCallback;

    public CallbackImageListener(Function0 successCallback, Function1 errorCallback) {
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public final void onCancel(ImageRequest request) {
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        // Either callback may be null; a null one simply skips that event.
        Function0 successCallback = this.successCallback;
        if (successCallback != null) {
            successCallback.invoke();
        }
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
        Function1 errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.invoke(result.getThrowable());
        }
    }
}
