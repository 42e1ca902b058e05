/*
 * Draws a run of text as white text on a filled rectangle in backgroundColor. getSize widens the
 * span by the left and right padding and grows the line metrics by the fixed top and bottom
 * padding. draw reuses getSize for the rectangle's width.
 */
package com.lorrarex.home.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 标签样式：实心色块背景 + 白色文字，上下各留 3dp 内边距。
 *
 * 带额外的视觉 padding，所以我们覆盖 getSize/draw，而不是使用默认的 ReplacementSpan 行为。
 */
public final class TagSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int leftPadding;
    public final int topPadding;
    public final int rightPadding;
    public final int bottomPadding;

    /**
     * Left and right padding arrive in pixels; top and bottom are fixed at 3dp converted to
     * pixels.
     */
    public TagSpan(int backgroundColor, int leftPadding, int rightPadding) {
        int topPadding = com.lorrarex.common.utils.ViewUtils.dpToPx(3);
        int bottomPadding = com.lorrarex.common.utils.ViewUtils.dpToPx(3);
        this.backgroundColor = backgroundColor;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The paint also draws the surrounding text, so its color is put back at the end.
        int original = paint.getColor();
        paint.setColor(this.backgroundColor);
        float width = getSize(paint, text, start, end, null);
        canvas.drawRect(x, y + paint.ascent() - this.topPadding, x + width, y + paint.descent() + this.bottomPadding, paint);
        // -1 is opaque white as an ARGB int.
        paint.setColor(-1);
        canvas.drawText(text, start, end, x + (float) this.leftPadding, (float) y, paint);
        paint.setColor(original);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            fm.top -= this.topPadding;
            fm.ascent -= this.topPadding;
            fm.descent += this.bottomPadding;
            fm.bottom += this.bottomPadding;
        }
        // Example: text measuring 40.3px with 8px padding on each side gives 41 + 8 + 8 = 57.
        return (int) Math.ceil(paint.measureText(text, start, end)) + this.leftPadding + this.rightPadding;
    }
}
