/*
 * Click handler in Kotlin function form, built by DevicesInfoActivity.bindDeviceInfo with the
 * shown user ID and the activity. When the ID is non-null it puts the number on the system
 * clipboard as plain text and shows a toast; with a null ID the click does nothing.
 */
package com.lorrarex.home.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.lorrarex.common.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copies the user ID shown in {@link DevicesInfoActivity} to the clipboard.
 */
final class UserIdCopyAction extends Lambda implements Function1 {
    final Integer userId;
    final DevicesInfoActivity activity;

    UserIdCopyAction(Integer userId, DevicesInfoActivity activity) {
        super(1);
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TextView) obj);
        return Unit.INSTANCE;
    }

    public void invoke(TextView it) {
        if (userId != null) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the digits are copied: id 42 gives "42", not the "App:42" shown on screen.
            ClipData clip = ClipData.newPlainText("label", String.valueOf(userId.intValue()));
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast("用户ID已复制");
        }
    }
}
