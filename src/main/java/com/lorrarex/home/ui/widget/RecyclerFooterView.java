/*
 * Load-more footer for SmartRefreshLayout. It inflates its own layout, returns itself as the
 * footer view and uses the Translate spinner style. The only state it changes is the visibility of
 * an inner root, which refresh state changes show or hide and the no-more-data call hides. Most
 * callbacks are empty, horizontal drag and auto-open are declined, and onFinish returns 500.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrarex.cartoon.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RecyclerFooterView extends FrameLayout implements RefreshFooter {

    /**
     * Visibility changes below target this inner view, not the footer itself.
     */
    public final FrameLayout rootLayout;

    public RecyclerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates with this view as parent; if the layout lacks fl_root, rootLayout is null and
        // the later setVisibility calls throw.
        LayoutInflater.from(context).inflate(R.layout.module_recycler_footer_view, this);
        rootLayout = findViewById(R.id.fl_root);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout takes this return value as a delay in milliseconds after finishing.
        return 500;
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int offsetMax) {
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // The flag is not read, so true and false both hide the root; only onStateChanged shows it
        // again. Returning true tells the layout this footer handled the call.
        rootLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Footer visibility is chosen by the ordinal of the new refresh state
        switch (newState.ordinal()) {
            // Ordinals follow the declaration order of RefreshState, so reordering its constants changes
            // which states show the footer. Ordinals 2 and 12 show it.
            case 2:
            case 12:
                rootLayout.setVisibility(View.VISIBLE);
                break;
            // Ordinal 0 hides the root. Any ordinal not listed leaves visibility unchanged.
            case 0:
                rootLayout.setVisibility(View.GONE);
        }
    }
}
