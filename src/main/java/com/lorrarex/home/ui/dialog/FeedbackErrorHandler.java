package com.lorrarex.home.ui.dialog;

import com.bumptech.glide.g_2;
import com.lorrarex.core.http.httpbase.exception.HttpException;

import text.StringUtils;
import lang.Unit;
import functions.Function1;
import internal.Lambda;
import internal.StringUtil;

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
        StringUtil.checkNotNullParameter(it, "error");
        // Flag cleared on failure too, matching FeedbackSuccessHandler. The form is not reset, so
        // input is kept.
        WordDetailDialog.setFeedbackEnabled(owner, false);

        String message = it.message;
        // A blank server message falls back to a fixed retry text.
        String text = StringUtils.isBlank(message) ? "提交失败，请重试" : message;
        g_2.x(text);
        return Unit.INSTANCE;
    }
}
