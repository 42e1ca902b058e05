/*
 * Empty zero-argument action that returns Unit. Its single shared INSTANCE can fill any Function0
 * slot where no work is wanted.
 */
package com.lorrarex.home.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 空回调：无操作
public final class NoopDismissAction extends Lambda implements Function0 {
    public static final NoopDismissAction INSTANCE = new NoopDismissAction();

    public NoopDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
