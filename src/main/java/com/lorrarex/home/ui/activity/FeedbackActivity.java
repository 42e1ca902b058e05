/*
 * Feedback form screen: the back button finishes it and the commit image calls commitFeedback.
 * commitFeedback rejects blank input with a toast. Otherwise it waits 300 ms on the root view's
 * queue, shows a success toast and finishes. The entered text is only checked for blankness and is
 * not passed anywhere else.
 */
package com.lorrarex.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ActivityFeedbackBinding;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, HomeViewModel> {

    public static final Companion Companion = new Companion();


    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }
    }

    @Override
    public void initViewObservable() {
        // Pad the layout for the system bars.
        LinearLayout feedbackLayout = getBinding().feedbackLayout;
        applySystemBarsPadding(feedbackLayout);
        final class BackClickAction extends Lambda implements Function1 {
            public BackClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageView it) {
                FeedbackActivity.this.finish();
            }
        }
        ViewUtils.setOnClickThrottled(getBinding().btnBack, new BackClickAction());
        // Sends clicks on commitImage to commitFeedback through the same Kotlin function adapter
        // shape that the back action uses.
        final class CommitClickAction extends Lambda implements Function1 {
            public CommitClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageView it) {
                FeedbackActivity.this.commitFeedback();
            }
        }
        ViewUtils.setOnClickThrottled(getBinding().commitImage, new CommitClickAction());
    }

    private void commitFeedback() { // 提交反馈
        Editable text = getBinding().textInput.getText();
        // A null Editable and text made only of whitespace both count as empty.
        boolean isEmpty = (text == null || StringsKt.isBlank(text)) ? true : false;
        if (isEmpty) {
            ToastUtils.showToast("问题描述不能为空，请填写后再提交");
            return;
        }

        // Success is reported through a callback posted on the root view with a fixed 300 ms
        // delay, and only then does the screen close.
        getBinding().getRoot().postDelayed(() -> {
            ToastUtils.showToast("提交成功");
            FeedbackActivity.this.finish();
        }, 300);
    }


    /**
     * Returning true switches on the base activity's handling of touches outside the input for
     * this screen.
     */
    @Override
    public boolean hideKeyboardOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.lorrarex.cartoon.R.layout.activity_feedback;
    }

}
