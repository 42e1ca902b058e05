/*
 * Places its children on a circle around a center view, over a fully rounded white background,
 * with a radius read from styled attributes. w() builds a ConstraintSet from this layout, records
 * for each placed child the center view's id, the radius and an evenly stepped angle, then passes
 * the set back to this layout. It runs after inflation finishes and, posted to the view's handler,
 * after each child is added or removed; dropping the pending runnable before posting collapses a
 * burst of changes into one pass.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lorrarex.cartoon.R;

import java.util.WeakHashMap;

import common.Styleables;
import compat.ViewEntry;
import compat.ViewHelper;

import shape.FractionCornerSize;
import shape.ShapeModel;
import shape.ShapedDrawable;

public class RadialViewGroup extends ConstraintLayout {
    /**
     * setBackgroundColor changes this drawable's fill instead of replacing the background, so the
     * rounded shape is kept.
     */
    public ShapedDrawable s;
    /**
     * Radius in pixels from the first styleable attribute, 0 when unset; every placed child gets
     * this same distance from the center.
     */
    public int r;
    /**
     * One shared instance so removeCallbacks can find and drop an earlier post before a new one is
     * queued.
     */
    public final Runnable q;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadialViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        ShapedDrawable background = new ShapedDrawable();
        this.s = background;
        // A fractional corner size of 0.5 set on all four corners rounds the whole outline.
        FractionCornerSize cornerSize = new FractionCornerSize(0.5f);
        ShapeModel shapeModel = background.state.shapeModel;
        ShapeModel.Builder builder = new ShapeModel.Builder(shapeModel);
        builder.firstCornerSize = cornerSize;
        builder.secondCornerSize = cornerSize;
        builder.thirdCornerSize = cornerSize;
        builder.fourthCornerSize = cornerSize;
        background.setShapeAppearanceModel(new ShapeModel(builder));
        // -1 is the int for opaque white, 0xFFFFFFFF.
        this.s.setFillColor(ColorStateList.valueOf(-1));
        WeakHashMap<View, ViewEntry> weakHashMap = ViewHelper.viewEntries;
        ViewHelper.BackgroundHelper.setBackground(this, this.s);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.RADIAL_VIEW_GROUP, defStyleAttr, 0);
        this.r = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.q = new Runnable() {
            @Override
            public void run() {
                RadialViewGroup.this.w();
            }
        };
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // -1 is View.NO_ID; each child needs a real id because the constraint entries in w() are
        // keyed by id.
        if (child.getId() == -1) {
            WeakHashMap<View, ViewEntry> weakHashMap = ViewHelper.viewEntries;
            child.setId(ViewHelper.IdGenerator.generateId());
        }
        // The handler is null while the view is detached, and then nothing is posted here.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.q);
            handler.post(this.q);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        w();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.q);
            handler.post(this.q);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        this.s.setFillColor(ColorStateList.valueOf(color));
    }

    // Places the children at evenly spaced angles on a circle around the center view
    public final void w() {
        int childCount = getChildCount();
        int i = 0;
        // Skipped children plus the center view itself
        int i2 = 1;
        for (int i3 = 0; i3 < childCount; i3++) {
            // Children tagged "skip" are neither placed nor counted in the angle step.
            if ("skip".equals(getChildAt(i3).getTag())) {
                i2++;
            }
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.c(this);
        float f2 = 0.0f;
        while (i < childCount) {
            View childAt = getChildAt(i);
            if (childAt.getId() != R.id.circle_center && !"skip".equals(childAt.getTag())) {
                int id = childAt.getId();
                int i4 = this.r;
                // Creates the child's entry on first use so the lookup below never returns null.
                if (!constraintSet.c.containsKey(Integer.valueOf(id))) {
                    constraintSet.c.put(Integer.valueOf(id), new ConstraintSet.Constraint());
                }
                ConstraintSet.b_3 layout = constraintSet.c.get(Integer.valueOf(id)).d;
                int i5 = R.id.circle_center;
                // Each placed child gets the same center id and radius; only the angle differs.
                layout.z = i5;
                layout.A = i4;
                layout.B = f2;
                // Step is 360 over the placed count. Example: 7 children with the center and one
                // skipped give i2 = 2, so 5 children sit at 0, 72, 144, 216 and 288 degrees.
                f2 += 360.0f / (childCount - i2);
            }
            i++;
        }
        constraintSet.a(this);
    }
}
