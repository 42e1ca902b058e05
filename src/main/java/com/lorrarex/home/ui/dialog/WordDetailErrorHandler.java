package com.lorrarex.home.ui.dialog;

import com.bumptech.glide.g_2;
import com.lorrarex.core.http.httpbase.exception.HttpException;

import text.StringUtils;
import lang.Unit;
import functions.Function1;
import internal.Lambda;
import internal.StringUtil;

// 单词详情加载失败回调
public final class WordDetailErrorHandler extends Lambda implements Function1 {
    /**
     * Stateless with no owner, so one shared instance serves all detail requests.
     */
    public static final WordDetailErrorHandler INSTANCE = new WordDetailErrorHandler();

    public WordDetailErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        HttpException it = (HttpException) p1;
        StringUtil.checkNotNullParameter(it, "error");
        String message = it.message;
        // A blank server message falls back to a fixed text.
        String text = StringUtils.isBlank(message) ? "获取单词详情失败" : message;
        g_2.x(text);
        return Unit.INSTANCE;
    }
}
