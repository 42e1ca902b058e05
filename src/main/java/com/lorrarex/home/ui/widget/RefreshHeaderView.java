package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

/**
 * Pull-to-refresh header whose only visual is a state label updated on state changes and on
 * finish.
 */
public final class RefreshHeaderView extends ConstraintLayout implements cb.c_2 {
    public final TextView stateText;

    public RefreshHeaderView(Context context) {
        super(context, null, 0);
        inflate(context, R.layout.view_home_refresh_header, this);
        View findViewById = findViewById(R.id.tvRefreshState);
        wb.j_2.e(findViewById, "findViewById(...)");
        this.stateText = (TextView) findViewById;
    }

    @Override
    public void a(cb.d_2 refreshLayout, db.b_2 oldState, db.b_2 newState) {
        wb.j_2.f(refreshLayout, "refreshLayout");
        wb.j_2.f(oldState, "oldState");
        wb.j_2.f(newState, "newState");
        String text;
        // The mapping depends on the ordinal order of db.b_2, so reordering that enum changes the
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
    public void b(cb.d_2 refreshLayout, int height, int maxHeight) {
        wb.j_2.f(refreshLayout, "refreshLayout");
    }

    @Override
    public void d(float percent, int offset, int height, int maxHeight, boolean dragging) {
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public int g(cb.d_2 refreshLayout, boolean success) {
        wb.j_2.f(refreshLayout, "refreshLayout");
        // Shows "refresh complete" or "refresh failed" depending on success.
        String text = success ? "刷新完成" : "刷新失败";
        this.stateText.setText(text);
        return 500;
    }

    @Override
    public db.c_2 getSpinnerStyle() {
        return db.c_2.c;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void h(cb.d_2 refreshLayout, int height, int maxHeight) {
        wb.j_2.f(refreshLayout, "refreshLayout");
    }

    @Override
    public void i(int offset, float percent, int range) {
    }

    @Override
    public void p(bb.a_2.i_2 kernel, int height, int maxHeight) {
        wb.j_2.f(kernel, "kernel");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        wb.j_2.f(colors, "colors");
    }

    /**
     * The color applies to the label in every state.
     */
    public final void setTextColor(int color) {
        this.stateText.setTextColor(ColorStateList.valueOf(color));
    }
}
