package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrarex.cartoon.R;

/**
 * Load-more footer whose only visible behaviour is showing or hiding its inner root layout; most
 * refresh callbacks are left empty.
 */
public class RecyclerFooterView extends FrameLayout implements cb.b_2 {

    public final FrameLayout rootLayout;

    public RecyclerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.module_recycler_footer_view, this);
        rootLayout = findViewById(R.id.fl_root);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public db.c_2 getSpinnerStyle() {
        return db.c_2.c;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public final void p(bb.a_2.i_2 kernel, int height, int maxDragHeight) {
    }

    @Override
    public final void d(float percent, int offset, int height, int maxDragHeight, boolean isDragging) {
    }

    @Override
    public final void b(cb.d_2 refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public final void h(cb.d_2 refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public final int g(cb.d_2 refreshLayout, boolean success) {
        // 500 is returned on every finish, whether success is true or false.
        return 500;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final void i(int offset, float percent, int offsetMax) {
    }

    @Override
    public final boolean c(boolean noMoreData) {
        // The content is hidden whatever the flag's value, and true is always returned.
        rootLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final void a(cb.d_2 refreshLayout, db.b_2 oldState, db.b_2 newState) {
        // Footer visibility is chosen by the ordinal of the new refresh state
        switch (newState.ordinal()) {
            // Ordinals follow the declaration order of db.b_2, so reordering its constants changes
            // which states show the footer. Ordinals 2 and 12 show it.
            case 2:
            case 12:
                rootLayout.setVisibility(View.VISIBLE);
                break;
            // Ordinal 0 hides the footer; every other ordinal leaves visibility as it was.
            case 0:
                rootLayout.setVisibility(View.GONE);
        }
    }
}
