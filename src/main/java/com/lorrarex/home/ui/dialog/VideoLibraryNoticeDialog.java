package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.view.Window;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.DialogVideoLibraryNoticeBinding;

import kotlin.Unit;

/**
 * Notice on the animation library's classification (themes and vocabulary levels); its confirm
 * button closes it.
 */
public final class VideoLibraryNoticeDialog extends BaseCenterDialog {
    public DialogVideoLibraryNoticeBinding binding;

    public VideoLibraryNoticeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_library_notice;
    }

    @Override
    public void setupViews() {
        this.binding = DialogVideoLibraryNoticeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Full width, so the card is centred on the screen by its own layout.
            window.setLayout(-1, -2);
        }
        ViewUtils.setOnClickThrottled(this.binding.tvConfirm, view -> {
            dismiss();
            return Unit.INSTANCE;
        });
    }
}
