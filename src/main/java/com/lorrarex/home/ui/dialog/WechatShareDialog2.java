/*
 * Bottom share sheet with cancel, timeline and friend actions. The constructor builds a
 * WechatLinkShare presenter from the activity, this dialog and a suspending function that yields a
 * WechatShareDialog.Link. initViews binds the layout, lets it draw edge to edge, and hands one
 * shared WechatSharePromptUpdater to both share listeners. onStop cancels the presenter's job so
 * that work tied to the dialog ends when the dialog stops.
 */
package com.lorrarex.home.ui.dialog;

import android.view.Window;

import androidx.activity.ComponentActivity;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.DialogPortraitWechatShareBinding;
import com.lorrarex.home.ui.activity.ClickDispatcher;

import kotlinx.coroutines.Job;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WechatShareDialog2 extends BaseDialog {
    public static final int FLAG_DEFAULT = 0;
    public final WechatLinkShare presenter;

    public WechatShareDialog2(ComponentActivity componentActivity, Function1<? super Continuation<? super WechatShareDialog.Link>, ? extends Object> shareAction) {
        super(componentActivity);
        Intrinsics.checkNotNullParameter(componentActivity, "activity");
        // The presenter receives the activity, this dialog and shareAction; onStop later reads and
        // clears its job field.
        this.presenter = new WechatLinkShare(componentActivity, this, shareAction);
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final void initViews() {
        DialogPortraitWechatShareBinding bind = DialogPortraitWechatShareBinding.bind(findViewById(R.id.portraitWechatShareRoot));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        // Captured once, before the listener is set, so each insets pass starts from the layout's
        // own padding instead of adding the bar height again.
        final int basePaddingBottom = bind.getRoot().getPaddingBottom();
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.4f);
            // Lets the window draw behind the system bars, so the root view pads itself in the
            // listener below.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.getDecorView().setOnApplyWindowInsetsListener(null);
        }
        ViewCompat.setOnApplyWindowInsetsListener(bind.getRoot(), (root, insets) -> {
            // The sheet sits on the bottom edge, so its own padding grows by the navigation bar.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // For example, a base padding of 16 px and a 48 px navigation bar give a bottom
            // padding of 64 px; left, top and right padding stay as they are.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), basePaddingBottom + bars.bottom);
            // The insets are returned unchanged so child views still receive them.
            return insets;
        });
        bind.tvCancel.setOnClickListener(v -> dismiss());
        WechatSharePromptUpdater wechatSharePromptUpdater = new WechatSharePromptUpdater(bind);
        // Both share listeners get the same updater, so either share path updates the one tvPrompt
        // view.
        bind.shareTimeline.setOnClickListener(new ClickDispatcher(this, 1, wechatSharePromptUpdater));
        bind.shareFriend.setOnClickListener(new ShareFriendClickListener(this, wechatSharePromptUpdater));
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final int getLayoutId() {
        return R.layout.dialog_portrait_wechat_share;
    }

    @Override // android.app.Dialog
    public final void onStop() {
        WechatLinkShare wechatLinkShare = this.presenter;
        Job job = wechatLinkShare.job;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The field is nulled after the cancel so no reference to the cancelled job remains.
        wechatLinkShare.job = null;
        super.onStop();
    }
}
