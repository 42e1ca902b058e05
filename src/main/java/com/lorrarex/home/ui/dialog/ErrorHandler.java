/*
 * Error callback for the share dialog. It completes the dialog's pending share-data deferred with
 * null, so whatever awaits it receives no data rather than a bean.
 */
package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;

/**
 * 错误回调
 */
public final class ErrorHandler extends Lambda implements Function1 {
    public final AnimationShareDialog host;

    public ErrorHandler(AnimationShareDialog host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        CompletableDeferred shareData = this.host.linkProvider;
        if (shareData != null) {
            // complete returns false and changes nothing if the deferred was already completed or
            // cancelled.
            shareData.complete(null);
        }
        return Unit.INSTANCE;
    }
}
