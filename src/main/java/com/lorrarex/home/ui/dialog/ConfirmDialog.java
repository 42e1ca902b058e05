package com.lorrarex.home.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Centered two-button confirm dialog. The type names the texts of the left and right buttons;
 * each button closes the dialog and then runs its own callback.
 */
public final class ConfirmDialog extends BaseCenterDialog {

    /**
     * What is being confirmed, with the texts of the left and right buttons.
     */
    public enum Type {
        REVIEW_GUIDE("确定", "取消"),
        CONFIRM_WORD_RETEST("取消", "重新测试");

        public final String leftText;
        public final String rightText;

        Type(String leftText, String rightText) {
            this.leftText = leftText;
            this.rightText = rightText;
        }
    }

    /**
     * The kinds under the name the settings screen uses for them.
     */
    public static final class DialogType {
        public static final Type REVIEW_GUIDE = Type.REVIEW_GUIDE;

        private DialogType() {
        }
    }

    public final CharSequence content;
    public final Type type;
    public final CharSequence title;
    public final Function0<Unit> onLeftClick;
    public final Function0<Unit> onRightClick;

    /**
     * defaultsMask is the mask of the Kotlin default-argument call form; every argument is given
     * here, so a null title only leaves the dialog without a title.
     */
    public ConfirmDialog(Context context, String content, Type type, String title, Function0 onLeftClick, Function0 onRightClick, int defaultsMask) {
        super(context);
        this.content = content;
        this.type = type;
        this.title = title;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
    }

    @Override
    public final void setupViews() {
        if (title != null) {
            setTitle(title);
        }
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvLeft.setText(type.leftText);
        tvRight.setText(type.rightText);
        ViewUtils.setOnClickThrottled(tvLeft, it -> {
            dismiss();
            onLeftClick.invoke();
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClickThrottled(tvRight, it -> {
            dismiss();
            onRightClick.invoke();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_cartoon_common;
    }
}
