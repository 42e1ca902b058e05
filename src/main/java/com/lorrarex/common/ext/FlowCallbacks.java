package com.lorrarex.common.ext;

import com.lorrarex.core.http.httpbase.exception.HttpException;

import kb.n_2;

import vb.l_2;

public final class FlowCallbacks<T> {
    public l_2<? super T, n_2> onSuccess;
    public l_2<? super HttpException, n_2> onError;
    public vb.a_2<n_2> onComplete;

    public final void setOnError(l_2<? super HttpException, n_2> call) {
        wb.j_2.f(call, "call");
        this.onError = call;
    }
}
