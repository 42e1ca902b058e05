/*
 * When a dialog is shown, forwards a fixed key, the stored showCount and the dialog to
 * VideoFragment.onNoticeDismissed.
 */
package com.lorrarex.home.ui.fragment;

import android.content.DialogInterface;

public final class ShowCountNoticeListener implements DialogInterface.OnShowListener {
    /**
     * Set once when the listener is created, so every show passes the same count.
     */
    public final int showCount;

    public ShowCountNoticeListener(int i) {
        this.showCount = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        VideoFragment.onNoticeDismissed("videoLibraryClassificationNoticeShowCount240", this.showCount, dialogInterface);
    }
}
