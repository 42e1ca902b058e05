/*
 * Full-screen, non-cancelable dialog that explains word verification, with one button to resume
 * the test and one to end it. setupViews stretches the window, writes a fixed explanatory text
 * into tvContent and binds both image buttons. The text is hard-coded, so it is the same for every
 * caller. Each button dismisses the dialog before running its constructor callback, so the dialog
 * is closed by the time the caller reacts. Outside taps and the back key are disabled by
 * BaseCenterDialog, so one of the two buttons must be pressed to leave.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 单词验证弹窗
 */
public final class WordVerificationDialog extends BaseCenterDialog {
    public final Function0<Unit> onResumeClick;
    public final Function0<Unit> onEndClick;

    public WordVerificationDialog(Activity context, Function0 onResumeClick, Function0 onEndClick) {
        super(context);
        // Only context and onEndClick are null-checked here.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onEndClick, "onEndClick");
        this.onResumeClick = onResumeClick;
        this.onEndClick = onEndClick;
    }

    @Override
    public final void setupViews() {
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT in both directions, so the window covers the whole screen.
            window.setLayout(-1, -1);
        }
        ((TextView) findViewById(R.id.tvContent)).setText("\u521d\u59cb\u8bcd\u6c47\u91cf\u9700\u8981\u8fdb\u8fc7\u68c0\u6d4b\u624d\u80fd\u8ba1\u5165\u8ba4\u8bc6\u8bcd\u6c47\uff0c\u672a\u68c0\u6d4b\u7684\u8bcd\u6c47\u4f1a\u53c2\u4e0e\u63a8\u8350\uff0c\u4f46\u4e0d\u4f1a\u8ba1\u5165\u8ba4\u8bc6\u8bcd\u6c47\u3002\n\u901a\u8fc7\u89c2\u770b\u52a8\u753b\u540e\u7684\u542c\u97f3\u9009\u56fe\u8fdb\u884c\u68c0\u6d4b\uff0c\u6216\u662f\u70b9\u51fb\"\u8fdb\u5165\u68c0\u6d4b\"\u90fd\u53ef\u4ee5\u5b8c\u6210\u8bcd\u6c47\u9a8c\u8bc1\uff0c\u901a\u8fc7\u540e\u5373\u8ba1\u5165\u8ba4\u8bc6\u8bcd\n\u68c0\u6d4b\u672a\u901a\u8fc7\u7684\u8bcd\u6c47\u4f1a\u8ba1\u5165\u751f\u8bcd\u540d\u5355\u3002");
        ImageView ivResumeTest = findViewById(R.id.ivResumeTest);
        ImageView ivEndTest = findViewById(R.id.ivEndTest);
        final class ResumeClickAction extends Lambda implements Function1 {
            public ResumeClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                ImageView it = (ImageView) clicked;
                WordVerificationDialog.this.dismiss();
                WordVerificationDialog.this.onResumeClick.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.bindPressEffect(ivResumeTest, new ResumeClickAction());
        final class EndClickAction extends Lambda implements Function1 {
            public EndClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                ImageView it = (ImageView) clicked;
                WordVerificationDialog.this.dismiss();
                WordVerificationDialog.this.onEndClick.invoke();
                return Unit.INSTANCE;
            }
        }
        // The end button follows the same dismiss-then-callback order as the resume button, so
        // either choice leaves no dialog on screen.
        ViewUtils.bindPressEffect(ivEndTest, new EndClickAction());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_word_verification;
    }
}
