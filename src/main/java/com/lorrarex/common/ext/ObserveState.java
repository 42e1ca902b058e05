package com.lorrarex.common.ext;

import com.lorrarex.core.http.httpbase.exception.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of observeState: the fields can be set directly, or through the methods of the same
 * names. Error callbacks may take any supertype of the request failure, such as AppException.
 */
public final class ObserveState<T> {
    public Function1<? super T, Unit> onSuccess;
    public Function1<? super HttpException, Unit> onError;

    public final void onSuccess(Function1<? super T, Unit> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.onSuccess = call;
    }

    public final void onError(Function1<? super HttpException, Unit> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.onError = call;
    }

    /**
     * The call also gets the message to show, never null.
     */
    public final void onError(Function2<? super HttpException, ? super String, Unit> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.onError = error -> call.invoke(error, error.message);
    }

    public final void onFailure(Function1<? super HttpException, Unit> call) {
        onError(call);
    }

    public final void setOnError(Function1<? super HttpException, Unit> call) {
        onError(call);
    }
}
