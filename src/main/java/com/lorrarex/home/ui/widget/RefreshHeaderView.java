/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows one line of text describing
 * the refresh state. The layout drives it through the RefreshHeader interface: onStateChanged sets
 * the pull, release or refreshing label, and onFinish shows the success or failure label. Most
 * other callbacks are empty, so the header does nothing beyond moving with the content and
 * changing its text.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshHeaderView extends ConstraintLayout implements RefreshHeader {
    /**
     * Label view from view_home_refresh_header; every state change and finish rewrites its text.
     */
    public final TextView stateText;

    public RefreshHeaderView(Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the layout's views as children of this header, so
        // the lookup below finds the label among them.
        inflate(context, R.layout.view_home_refresh_header, this);
        View findViewById = findViewById(R.id.tvRefreshState);
        // Construction fails at once if the layout has no tvRefreshState.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.stateText = (TextView) findViewById;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        String text;
        // The mapping depends on the ordinal order of RefreshState, so reordering that enum changes the
        // labels. Ordinal 5 shows "release to refresh", 9, 11 and 14 show "refreshing", and every
        // other state shows "pull to refresh".
        switch (newState.ordinal()) {
            case 5:
                text = "松手刷新";
                break;
            case 9:
            case 11:
            case 14:
                text = "刷新中";
                break;
            default:
                text = "下拉刷新";
                break;
        }
        this.stateText.setText(text);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxHeight) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public void onMoving(boolean dragging, float percent, int offset, int height, int maxHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag tracking, which matches the empty onHorizontalDrag below.
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Shows 'refresh complete' on success and 'refresh failed' otherwise; the label stays
        // until the next state change replaces it.
        String text = success ? "刷新完成" : "刷新失败";
        this.stateText.setText(text);
        // The refresh layout waits this many milliseconds before closing the header, giving 500 ms
        // to read the finish label.
        return 500;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxHeight) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int range) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxHeight) {
        Intrinsics.checkNotNullParameter(kernel, "kernel");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Theme colours from the refresh layout are ignored; setTextColor below is the only way to
        // recolour the label.
        Intrinsics.checkNotNullParameter(colors, "colors");
    }

    public final void setTextColor(int color) {
        // ColorStateList.valueOf applies the one colour to every view state, such as pressed or
        // disabled.
        this.stateText.setTextColor(ColorStateList.valueOf(color));
    }
}
