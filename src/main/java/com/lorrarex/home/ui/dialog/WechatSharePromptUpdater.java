/*
 * Sets the share dialog's prompt text from a boolean: true shows the preparing string and false
 * shows the share-to string.
 */
package com.lorrarex.home.ui.dialog;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.DialogPortraitWechatShareBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WechatSharePromptUpdater extends Lambda implements Function1 {
    public final DialogPortraitWechatShareBinding binding;

    public WechatSharePromptUpdater(DialogPortraitWechatShareBinding dialogPortraitWechatShareBinding) {
        super(1);
        this.binding = dialogPortraitWechatShareBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; another type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        this.binding.tvPrompt.setText(((Boolean) obj).booleanValue() ? R.string.wechat_share_preparing : R.string.wechat_share_to);
        return Unit.INSTANCE;
    }
}
