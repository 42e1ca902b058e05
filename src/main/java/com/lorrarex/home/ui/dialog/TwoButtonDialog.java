/*
 * Non-cancelable centered dialog with a message and a left and a right button. The full
 * constructor takes both actions; the shorter one fills the left action with NoopCancelAction, so
 * the left button then only closes the dialog. setupViews writes the stored texts and binds each
 * button through setOnClickThrottled. Each click dismisses the dialog first and then runs that
 * button's action.
 */
package com.lorrarex.home.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TwoButtonDialog extends BaseCenterDialog {
    public final CharSequence content;
    public final CharSequence leftText;
    public final CharSequence rightText;
    public final Function0<Unit> onLeftClick;
    public final Function0<Unit> onRightClick;

    /**
     * All six arguments must be non-null. A failing check throws a NullPointerException that names
     * the parameter.
     */
    public TwoButtonDialog(Context context, String content, CharSequence leftText, CharSequence rightText, Function0 onLeftClick, Function0 onRightClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(leftText, "leftText");
        Intrinsics.checkNotNullParameter(rightText, "rightText");
        Intrinsics.checkNotNullParameter(onLeftClick, "onLeftClick");
        Intrinsics.checkNotNullParameter(onRightClick, "onRightClick");
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
    }

    /**
     * Shorter form for dialogs whose left button needs no action. The button texts are taken as
     * String here and widened to CharSequence for the full constructor.
     */
    public TwoButtonDialog(Context context, String content, String leftText, String rightText, Function0 onRightClick) {
        this(context, content, leftText, rightText, NoopCancelAction.INSTANCE, onRightClick);
    }

    @Override
    public final void setupViews() {
        ((TextView) findViewById(R.id.tvContent)).setText(content);

        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);

        final class LeftClickAction extends Lambda implements Function1 {
            public LeftClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                TextView txt = (TextView) clicked;
                // Both actions close the dialog before calling back, so a callback that shows
                // another dialog does not stack it over this one.
                TwoButtonDialog.this.dismiss();
                TwoButtonDialog.this.onLeftClick.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickThrottled(tvLeft, new LeftClickAction());
        final class RightClickAction extends Lambda implements Function1 {
            public RightClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                TextView txt = (TextView) clicked;
                TwoButtonDialog.this.dismiss();
                TwoButtonDialog.this.onRightClick.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickThrottled(tvRight, new RightClickAction());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_cartoon_common;
    }
}
