package com.lorrarex.home.ui.dialog;

import android.view.Window;

import androidx.activity.ComponentActivity;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.DialogPortraitWechatShareBinding;
import com.lorrarex.home.ui.activity.ClickDispatcher;

import fc.o1_2;

/**
 * Portrait share dialog. The sharing itself is delegated to the WechatLinkShare presenter built in
 * the constructor.
 */
public final class WechatShareDialog2 extends BaseDialog {
    public static final int FLAG_DEFAULT = 0;
    public final WechatLinkShare presenter;

    public WechatShareDialog2(ComponentActivity componentActivity, vb.l_2<? super nb.d_2<? super WechatShareDialog.Link>, ? extends Object> shareAction) {
        super(componentActivity);
        wb.j_2.f(componentActivity, "activity");
        this.presenter = new WechatLinkShare(componentActivity, this, shareAction);
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final void initViews() {
        DialogPortraitWechatShareBinding bind = DialogPortraitWechatShareBinding.bind(findViewById(R.id.portraitWechatShareRoot));
        wb.j_2.e(bind, "bind(...)");
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.4f);
            k0.h1_2.a(window, false);
            // Removes any insets listener from the decor view, so the root's own insets handling
            // set below is the one in effect.
            window.getDecorView().setOnApplyWindowInsetsListener(null);
        }
        k0.k0_2.i_2.u(bind.getRoot(), new d1.e_2(23));
        bind.tvCancel.setOnClickListener(new h3.d_2(3, this));
        // Both share buttons share this single updater, so either click drives the same tvPrompt.
        WechatSharePromptUpdater wechatSharePromptUpdater = new WechatSharePromptUpdater(bind);
        bind.shareTimeline.setOnClickListener(new ClickDispatcher(this, 1, wechatSharePromptUpdater));
        bind.shareFriend.setOnClickListener(new ShareFriendClickListener(this, wechatSharePromptUpdater));
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final int getLayoutId() {
        return R.layout.dialog_portrait_wechat_share;
    }

    @Override // android.app.Dialog
    public final void onStop() {
        // A share job still pending when the dialog stops is ended and its reference dropped
        // before super.onStop(). A null job means nothing is in flight.
        WechatLinkShare wechatLinkShare = this.presenter;
        o1_2 job = wechatLinkShare.job;
        if (job != null) {
            job.a(null);
        }
        wechatLinkShare.job = null;
        super.onStop();
    }
}
