/*
 * Click listener for the shareFriend view of WechatShareDialog2. It calls the dialog's
 * WechatLinkShare presenter with the value 0 and the WechatSharePromptUpdater created in
 * initViews.
 */
package com.lorrarex.home.ui.dialog;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFriendClickListener implements View.OnClickListener {
    public final WechatShareDialog2 dialog;
    public final Function1 promptUpdater;

    public ShareFriendClickListener(WechatShareDialog2 wechatShareDialog, WechatSharePromptUpdater wechatSharePromptUpdater) {
        this.dialog = wechatShareDialog;
        this.promptUpdater = wechatSharePromptUpdater;
    }

    @Override
    public final void onClick(View view) {
        WechatShareDialog2 wechatShareDialog = this.dialog;
        // Both fields must be non-null, and they are checked again on every click.
        Intrinsics.checkNotNullParameter(wechatShareDialog, "this$0");
        Function1 updatePrompt = this.promptUpdater;
        Intrinsics.checkNotNullParameter(updatePrompt, "$updatePrompt");
        wechatShareDialog.presenter.share(0, updatePrompt);
    }
}
