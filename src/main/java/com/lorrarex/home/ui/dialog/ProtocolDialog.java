/*
 * Shows the consent dialog for the user agreement and privacy policy. setupViews fills the top
 * text and makes the two bracketed document titles in the layout's bottom text tappable. It also
 * wires the decline and agree buttons. All four callbacks come from the caller. The two link
 * callbacks fire without closing the dialog, while decline and agree dismiss it first and then run
 * their callback.
 */
package com.lorrarex.home.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ProtocolDialog extends BaseCenterDialog {

    public final Function0<Unit> onDecline;

    public final Function0<Unit> onAgree;
    public final Function0<Unit> onUserAgreementClick;
    public final Function0<Unit> onPrivacyClick;

    public ProtocolDialog(
            Context context,
            Function0<Unit> onDecline,
            Function0<Unit> onAgree,
            Function0<Unit> onUserAgreementClick,
            Function0<Unit> onPrivacyClick
    ) {
        super(context);
        this.onDecline = onDecline;
        this.onAgree = onAgree;
        this.onUserAgreementClick = onUserAgreementClick;
        this.onPrivacyClick = onPrivacyClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    /**
     * Only the first occurrence of targetText gets a span. If it is absent, nothing is added and
     * the text stays plain. Searching originalText works because the builder starts as an exact
     * copy, so the indices line up.
     */
    public static void addClickableSpan(SpannableStringBuilder ssb, String originalText, String targetText, final Function0<Unit> onClick) {
        int start = StringsKt.indexOf(originalText, targetText, 0, false);
        if (start < 0) return;
        
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.invoke();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in a fixed blue with no underline.
                ds.setColor(Color.parseColor("#007AFF"));
                ds.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the link.
        ssb.setSpan(clickableSpan, start, start + targetText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void setupViews() {
        final TextView topText = findViewById(R.id.top_text);
        topText.setText("欢迎来到示例应用！\n1.为了向您提供更好的服务和更优质的客户体验，我们近期对《用户协议》及《隐私政策》进行了更新，如有疑问，请及时与我们联系！");

        TextView bottomText = findViewById(R.id.bottom_text);
        String originalText = bottomText.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);

        addClickableSpan(ssb, originalText, "《用户协议》", this.onUserAgreementClick);
        addClickableSpan(ssb, originalText, "《隐私政策》", this.onPrivacyClick);

        // A transparent highlight hides the tap flash. LinkMovementMethod is what lets the
        // ClickableSpans receive taps.
        bottomText.setHighlightColor(Color.TRANSPARENT);
        bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        bottomText.setText(ssb);

        // The dialog is dismissed before the callback runs, so the callback always sees it closed.
        ViewUtils.setOnClickThrottled(findViewById(R.id.logout_image), view -> {
            dismiss();
            onDecline.invoke();
            return Unit.INSTANCE;
        });

        ViewUtils.setOnClickThrottled(findViewById(R.id.agree_image), view -> {
            dismiss();
            onAgree.invoke();
            return Unit.INSTANCE;
        });
    }
}
