/*
 * Failure callback for a feedback submission from WordDetailDialog: it turns the dialog's loading
 * state off and shows the error's message in a toast.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.core.http.httpbase.exception.HttpException;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// 反馈提交失败回调
public final class FeedbackErrorHandler extends Lambda implements Function1 {
    public final WordDetailDialog owner;

    public FeedbackErrorHandler(WordDetailDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        HttpException it = (HttpException) p1;
        Intrinsics.checkNotNullParameter(it, "error");
        // Loading is cleared before the toast, so the form is usable again whatever the message
        // is.
        WordDetailDialog.setLoading(owner, false);

        String message = it.getMessage();
        // A blank error message falls back to a generic retry prompt, so the toast never shows
        // empty text.
        String text = StringsKt.isBlank(message) ? "提交失败，请重试" : message;
        ToastUtils.showToast(text);
        return Unit.INSTANCE;
    }
}
