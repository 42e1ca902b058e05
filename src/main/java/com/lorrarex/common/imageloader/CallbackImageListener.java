package com.lorrarex.common.imageloader;

import vb.l_2;

/**
 * Either callback may be null, and that event is then ignored; cancel and a() do nothing.
 */
public final class CallbackImageListener implements f4.g_2.b_2 {
    public final l_2 errorCallback;
    public final vb.a_2 successCallback;

    public CallbackImageListener(vb.a_2 successCallback, l_2 errorCallback) {
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void b() {
        vb.a_2 successCallback = this.successCallback;
        if (successCallback != null) {
            successCallback.invoke();
        }
    }

    @Override
    public final void a() {
    }

    /**
     * Only result.c is handed to the error callback, not the whole result.
     */
    @Override
    public final void c(f4.e_2 result) {
        l_2 errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.invoke(result.c);
        }
    }
}
