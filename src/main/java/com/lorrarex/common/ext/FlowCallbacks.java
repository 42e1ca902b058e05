/*
 * Holds the three callbacks a flow observer reports through: a value of type T, an HttpException,
 * and completion.
 */
package com.lorrarex.common.ext;

import com.lorrarex.core.http.httpbase.exception.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlowCallbacks<T> {
    public Function1<? super T, Unit> onSuccess;
    public Function1<? super HttpException, Unit> onError;
    public Function0<Unit> onComplete;

    /**
     * Unlike assigning the public fields directly, this setter rejects a null callback.
     */
    public final void setOnError(Function1<? super HttpException, Unit> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.onError = call;
    }
}
