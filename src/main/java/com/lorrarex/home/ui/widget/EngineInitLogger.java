/*
 * Shows a toast with the engine's message when speech-scoring engine initialization fails; the
 * start and success callbacks do nothing.
 */
package com.lorrarex.home.ui.widget;

import com.stkouyu.listener.OnInitEngineListener;
import com.lorrarex.common.utils.ToastUtils;

public final class EngineInitLogger implements OnInitEngineListener {
    @Override
    public final void onInitEngineSuccess() {
    }

    @Override
    public final void onInitEngineFailed(String str) {
        ToastUtils.showToast("打分系统初始化异常：".concat(str));
    }

    @Override
    public final void onStartInitEngine() {
    }
}
