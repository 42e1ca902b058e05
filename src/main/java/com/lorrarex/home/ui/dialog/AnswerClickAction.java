/*
 * Checks the number typed into the re-test dialog against the answer it stored. A match calls the
 * listener's onCorrect, a wrong number shows a toast, and empty input is ignored.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 回答计算题
 */
public final class AnswerClickAction extends Lambda implements Function1 {
    public final ReTestDialog dialog;

    public AnswerClickAction(ReTestDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        ReTestDialog ctx = this.dialog;
        String answerStr = ctx.binding.valEt.getText().toString();
        // Empty input returns without any toast.
        if (answerStr.length() == 0) {
            return Unit.INSTANCE;
        }
        
        // Text that is not an integer, such as "3a", yields null and is dropped silently. "-2"
        // parses to -2, which can match a subtraction result.
        Integer answer = StringsKt.toIntOrNull(answerStr);
        if (answer != null) {
            // Unboxes the parsed value and compares it with the int that show() set.
            if (answer == ctx.correctAnswer) {
                ReTestDialog.ReTestListener listener = ctx.listener;
                if (listener != null) {
                    listener.onCorrect();
                }
            } else {
                String msg = ctx.getContext().getString(R.string.jisuan_dialog_wrong_result);
                ToastUtils.showToast(msg);
            }
        }
        return Unit.INSTANCE;
    }
}
