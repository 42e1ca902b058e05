/*
 * A dialog that asks the user to solve a small arithmetic question before going on. setupViews
 * binds the buttons to the click actions. Each show() draws a fresh question and stores the result
 * in correctAnswer, which AnswerClickAction compares with the typed value. The listener receives
 * onCorrect and onCancel, while the close button only dismisses.
 */
package com.lorrarex.home.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.DialogReTestBinding;

import kotlin.random.Random;

public final class ReTestDialog extends BaseCenterDialog {
    public final String message;
    /**
     * The -1 sentinel, with showClose and centerMessage fixed at false, means show() keeps the
     * layout background and hides the close button. It also leaves the message alignment
     * unchanged.
     */
    public final int backgroundRes = -1;
    public final boolean showClose = false;
    public int correctAnswer;
    public final boolean centerMessage = false;

    public ReTestListener listener;

    public DialogReTestBinding binding;

    public ReTestDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_re_test;
    }

    @Override
    public void setupViews() {
        // Replaces the content with the binding's inflated root. show() reads binding, so this
        // must have run first.
        this.binding = DialogReTestBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        ViewUtils.bindPressEffect(this.binding.rightBtn, new CancelClickAction(this));
        ViewUtils.bindPressEffect(this.binding.leftBtn, new AnswerClickAction(this));
        ViewUtils.setOnClickThrottled(this.binding.closeBtn, new CloseClickAction(this));
    }

    @Override
    public void show() {
        super.show();

        String msg = this.message;
        if (msg != null && msg.length() != 0) {
            this.binding.message.setText(msg);
            if (this.centerMessage) {
                this.binding.message.setGravity(Gravity.CENTER);
            }
        }

        int bgRes = this.backgroundRes;
        if (bgRes != -1) {
            this.binding.dialogLl.setBackgroundResource(bgRes);
        }

        if (this.showClose) {
            ViewUtils.setVisible(this.binding.closeBtn);
        } else {
            ViewUtils.setGone(this.binding.closeBtn);
        }

        // The question is a x b ± c with each operand in 1..10. Answers therefore range from
        // 1*1-10 = -9 to 10*10+10 = 110. For example, a=3, b=4, c=5 with '-' gives 7.
        int opType = Random.Default.nextInt(2);
        String opSign = opType == 0 ? "+" : "-";
        int a = Random.Default.nextInt(10) + 1;
        int b = Random.Default.nextInt(10) + 1;
        int c = Random.Default.nextInt(10) + 1;
        
        if (opType == 0) {
            this.correctAnswer = (a * b) + c;
        } else {
            this.correctAnswer = (a * b) - c;
        }

        this.binding.caTv.setText(a + " x " + b + " " + opSign + " " + c + " = ");
    }

    
    public interface ReTestListener {
        void onCorrect();
        void onCancel();
    }
}
