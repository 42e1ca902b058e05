/*
 * Success callback for a feedback submission from WordDetailDialog: it turns loading off, confirms
 * with a toast and resets the feedback form through resetFeedbackForm.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.home.bean.ArticleFeedbackBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// 反馈提交成功回调
public final class FeedbackSuccessHandler extends Lambda implements Function1 {
    public final WordDetailDialog owner;

    public FeedbackSuccessHandler(WordDetailDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The returned bean is only null-checked; none of its content is read.
        Intrinsics.checkNotNullParameter((ArticleFeedbackBean) p1, "it");
        WordDetailDialog.setLoading(owner, false);
        ToastUtils.showToast("提交成功，感谢反馈");
        WordDetailDialog.resetFeedbackForm(owner);
        return Unit.INSTANCE;
    }
}
