/*
 * Failure callback for loading a word's detail. It toasts the error's message, or a fixed fallback
 * when that message is blank. One stateless shared INSTANCE serves every call.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.core.http.httpbase.exception.HttpException;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// 单词详情加载失败回调
public final class WordDetailErrorHandler extends Lambda implements Function1 {
    public static final WordDetailErrorHandler INSTANCE = new WordDetailErrorHandler();

    public WordDetailErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        HttpException it = (HttpException) p1;
        Intrinsics.checkNotNullParameter(it, "error");
        String message = it.getMessage();
        // Unlike the feedback failure path, no loading state is reset here.
        String text = StringsKt.isBlank(message) ? "获取单词详情失败" : message;
        ToastUtils.showToast(text);
        return Unit.INSTANCE;
    }
}
