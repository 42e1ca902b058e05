/*
 * Success callback for the share dialog. It casts its argument to AnimationShareDataBean and
 * completes the dialog's pending deferred with it. ErrorHandler is the counterpart that completes
 * it with null.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.home.bean.AnimationShareDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;

/**
 * 设置生成器数据
 */
public final class ShareDataHandler extends Lambda implements Function1 {
    public final AnimationShareDialog host;

    public ShareDataHandler(AnimationShareDialog host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        // An argument of any other type throws ClassCastException here, before the deferred is
        // touched.
        AnimationShareDataBean dataBean = (AnimationShareDataBean) o;
        CompletableDeferred shareData = this.host.linkProvider;
        // linkProvider is null once ShareDialogDismissListener has cleared it, and a result
        // arriving after that is dropped.
        if (shareData != null) {
            shareData.complete(dataBean);
        }
        return Unit.INSTANCE;
    }
}
