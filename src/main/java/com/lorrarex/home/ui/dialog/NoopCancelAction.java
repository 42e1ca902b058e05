/*
 * Zero-argument callback that does nothing and returns Unit. TwoButtonDialog's shorter constructor
 * passes its shared INSTANCE as the left-button action.
 */
package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 双按钮弹窗左侧按钮的默认回调：无操作
public final class NoopCancelAction extends Lambda implements Function0 {
    public static final NoopCancelAction INSTANCE = new NoopCancelAction();

    public NoopCancelAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
