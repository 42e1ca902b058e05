package com.lorrarex.home.ui.activity;

import android.view.View;

import com.lorrarex.home.ui.dialog.WechatShareDialog2;

import kotlin.jvm.functions.Function1;

/**
 * Share click of the portrait share dialog: shares to the given WeChat scene (0 friend, 1
 * timeline), with the prompt updater following the share state.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final WechatShareDialog2 dialog;
    public final int scene;
    public final Function1 promptUpdater;

    public ClickDispatcher(WechatShareDialog2 dialog, int scene, Function1 promptUpdater) {
        this.dialog = dialog;
        this.scene = scene;
        this.promptUpdater = promptUpdater;
    }

    @Override
    public final void onClick(View view) {
        dialog.presenter.share(scene, promptUpdater);
    }
}
