package com.lorrarex.home.ui.dialog;

import com.bumptech.glide.g_2;
import com.lorrarex.home.bean.ArticleFeedbackBean;

import lang.Unit;
import functions.Function1;
import internal.Lambda;
import internal.StringUtil;

// 反馈提交成功回调
public final class FeedbackSuccessHandler extends Lambda implements Function1 {
    public final WordDetailDialog owner;

    public FeedbackSuccessHandler(WordDetailDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        StringUtil.checkNotNullParameter((ArticleFeedbackBean) p1, "it");
        // Flag cleared before the form reset. The reset happens only on success, so failed input
        // stays for a retry.
        WordDetailDialog.setFeedbackEnabled(owner, false);
        g_2.x("提交成功，感谢反馈");
        WordDetailDialog.resetFeedbackForm(owner);
        return Unit.INSTANCE;
    }
}
