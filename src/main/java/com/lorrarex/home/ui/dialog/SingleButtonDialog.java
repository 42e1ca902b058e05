/*
 * Non-cancelable centered dialog with a title, body text and one button, all filled from
 * constructor values in setupViews. A press on the button dismisses the dialog and then runs
 * onButtonClick. The click is bound through ViewUtils.setOnClickThrottled.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleButtonDialog extends BaseCenterDialog {
    public final CharSequence title;
    public final CharSequence content;
    public final CharSequence buttonText;
    public final Function0<Unit> onButtonClick;

    /**
     * No argument is null-checked here. The strings are stored as CharSequence and passed straight
     * to setText.
     */
    public SingleButtonDialog(Activity context, String title, String content, String buttonText, Function0 onButtonClick) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.onButtonClick = onButtonClick;
    }

    @Override
    public final void setupViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText(this.title);
        ((TextView) findViewById(R.id.tvContent)).setText(this.content);

        TextView tvButton = findViewById(R.id.tvButton);
        tvButton.setText(this.buttonText);
        final class ButtonClickAction extends Lambda implements Function1 {
            public ButtonClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                TextView txt = (TextView) clicked;
                // Dismiss comes before the callback, so the callback runs with this dialog already
                // closed and can safely open another one.
                SingleButtonDialog.this.dismiss();
                SingleButtonDialog.this.onButtonClick.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickThrottled(tvButton, new ButtonClickAction());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_cartoon_common_single_button;
    }
}
