/*
 * Base for bottom dialogs: subclasses give the layout and set up their views. onCreate sets the
 * content, docks the window and turns on outside-touch cancelling, then calls initViews.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;

import com.lorrarex.cartoon.R;

/**
 * 底部弹窗基类：布局铺满宽度贴在屏幕底部，从下往上弹出；点击外部或返回键可关闭。
 * A theme of 0 means BottomDialogTheme.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId != 0 ? themeResId : R.style.BottomDialogTheme);
    }

    public BaseDialog(ComponentActivity activity) {
        // Passing 0 means this activity form always uses BottomDialogTheme.
        this(activity, 0);
    }

    public abstract int getLayoutId();

    /** Runs once the layout is set, so findViewById finds its views. */
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        // With no window, the placement is skipped but the views are still set up.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        initViews();
    }
}
