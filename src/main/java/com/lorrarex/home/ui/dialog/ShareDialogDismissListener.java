/*
 * Cleans up when a share dialog closes by cancelling the job and deferred captured for that
 * dialog. Only if the owner still points at this same dialog does it clear the owner's dialog and
 * linkProvider and run the dismiss callback. The identity check lets a late dismiss of an older
 * dialog leave a newer dialog's state alone.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

/**
 * 对话框关闭时清理数据。
 * <p>
 * 检查当前活动的分享对话框
 * - 如果是当前活动的分享对话框，则清除对话框和生成器引用，并调用 onDismiss。
 */
public final class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Job request;
    public final CompletableDeferred pendingData;
    public final AnimationShareDialog owner;
    public final Dialog shareDialog;
    public final Function0 onDismissCallback;

    public ShareDialogDismissListener(Job request, CompletableDeferred pendingData, AnimationShareDialog owner, Dialog shareDialog, Function0 onDismissCallback) {
        this.request = request;
        this.pendingData = pendingData;
        this.owner = owner;
        this.shareDialog = shareDialog;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // 清理数据
        this.request.cancel((CancellationException) null);
        // Cancelling this deferred makes a pending await throw CancellationException. Both cancels
        // run whether or not this dialog is still current.
        this.pendingData.cancel((CancellationException) null);
        // 检查当前活动的分享对话框
        if (this.owner.dialog == this.shareDialog) {
            // 是当前活动的分享对话框，清除对话框和生成器引用，并调用 onDismiss
            this.owner.dialog = null;
            this.owner.linkProvider = null;
            this.onDismissCallback.invoke();
        }
    }
}
