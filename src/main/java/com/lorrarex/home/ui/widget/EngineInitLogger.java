package com.lorrarex.home.ui.widget;

import com.stkouyu.listener.OnInitEngineListener;

/**
 * Only failures are surfaced, with the engine's message appended. Success and start are ignored.
 */
public final class EngineInitLogger implements OnInitEngineListener {
    @Override
    public final void onInitEngineSuccess() {
    }

    @Override
    public final void onInitEngineFailed(String str) {
        com.bumptech.glide.g_2.x("打分系统初始化异常：".concat(str));
    }

    @Override
    public final void onStartInitEngine() {
    }
}
