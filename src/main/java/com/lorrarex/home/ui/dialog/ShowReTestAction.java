/*
 * Opens a re-test question dialog over the word-achievement dialog. Its listener runs onComplete
 * only after the user answers correctly.
 */
package com.lorrarex.home.ui.dialog;

import android.content.Context;

import com.lorrarex.cartoon.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 弹出重测对话框
 */
public final class ShowReTestAction extends Lambda implements Function0 {
    public final WordAchievementDialog host;
    public final Function0<Unit> onComplete;

    public ShowReTestAction(WordAchievementDialog host, Function0<Unit> onComplete) {
        super(0);
        this.host = host;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke() {
        WordAchievementDialog ctx = this.host;
        Context context = ctx.getContext();
        String message = ctx.getContext().getString(R.string.jisuan_dialog_message);
        
        ReTestDialog subDialog = new ReTestDialog(context, message);
        Function0<Unit> onComplete = this.onComplete;
        
        // 设置监听器
        subDialog.listener = new ReTestListenerImpl(subDialog, onComplete);
        
        // The host keeps a reference to the open sub-dialog. The listener is attached before
        // show(), so every button click reaches it.
        ctx.subDialog = subDialog;
        subDialog.show();
        return Unit.INSTANCE;
    }
}
