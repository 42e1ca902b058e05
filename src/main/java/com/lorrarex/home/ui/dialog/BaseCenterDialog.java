/*
 * Gives centered dialogs one fixed setup order: the final onCreate applies the no-cancel flags,
 * inflates the subclass's getLayoutId layout and only then calls setupViews, so setupViews can
 * always find its views.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.base.application.AppBaseApplication;

/**
 * 弹窗基类，不可通过点击外部或返回键关闭
 */
public abstract class BaseCenterDialog extends Dialog {
    public BaseCenterDialog(Context context) {
        // A null context falls back to the application instance so construction does not fail.
        super(context != null ? context : AppBaseApplication.instance, R.style.CustomDialog);
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(getLayoutId());
        setupViews();
    }
}
