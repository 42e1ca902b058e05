package com.lorrarex.home.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrarex.home.HomeUtils;

/**
 * BaseStrokeTextView：基础描边文本视图。
 * <p>
 * 说明：
 * <ul>
 *     <li>通过重写 {@link #onDraw(Canvas)} 先以描边色绘制文本，再覆盖填充色实现描边效果。</li>
 *     <li>自身只绘制描边层与普通填充层，子类可通过 super.onDraw(canvas) 复用该效果。</li>
 * </ul>
 */
public class BaseStrokeTextView extends AppCompatTextView {

    /** 当前用于普通填充的颜色（由调用方 setTextColor 控制）。 */
    public int currentTextColor;
    /**
     * 描边颜色：非透明且 strokeWidth > 0 时生效。
     */
    public final int strokeColor;

    /**
     * 描边宽度：只有 > 0 才会绘制描边层。
     */
    public final float strokeWidth;

    /**
     * 绘制时是否启用 fakeBold：
     * <ul>
     *     <li>true：允许系统做 fake bold 来增强视觉效果。</li>
     *     <li>false：保持字体原本字重。</li>
     * </ul>
     */
    public boolean fakeBoldText = true;

    /**
     * 构造方法：BaseStrokeTextView(final Context context, final AttributeSet attrs)。
     *
     * @param context 上下文
     * @param attrs XML 属性（可为空）
     */
    public BaseStrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme default text style is applied.
        this(context, attrs, 0);
    }

    /**
     * 构造方法：BaseStrokeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr)。
     *
     * @param context 上下文
     * @param attrs XML 属性
     * @param defStyleAttr 默认样式属性
     */
    public BaseStrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentTextColor = getCurrentTextColor();
        TypedArray ta =
            context.obtainStyledAttributes(attrs, HomeUtils.strokeAttrs);
        // strokeAttrs order: index 0 is the color, 1 is fakeBold, 2 is the width. With the
        // transparent default, no stroke is drawn unless a color is set.
        strokeColor = ta.getColor(0, /* defValue= */ Color.TRANSPARENT);
        // getDimension returns px as a float. With the default of 0, no stroke is drawn.
        strokeWidth = ta.getDimension(2, /* defValue= */ 0f);
        fakeBoldText = ta.getBoolean(/* index= */ 1, /* defValue= */ true);
        ta.recycle();
        // A color set from XML does not pass through setTextColor(int), so the fill color is read
        // from the view. Only setTextColor(int) updates it later.
        currentTextColor = getCurrentTextColor();
    }

    /**
     * 获取是否启用 fakeBold。
     *
     * @return true 表示启用；false 表示禁用
     */
    public final boolean getStrokeFakeBoldText() {
        return fakeBoldText;
    }

    /**
     * 设置是否启用 fakeBold（影响描边层与填充层绘制时的字重表现）。
     *
     * @param enable true 启用；false 禁用
     */
    public final void setStrokeFakeBoldText(boolean enable) {
        fakeBoldText = enable;
    }

    /**
     * {@inheritDoc}
     * <p>先绘制描边层（如果 strokeWidth > 0 且 strokeColor != TRANSPARENT），再绘制填充层。</p>
     *
     * @param canvas 画布
     */
    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Applied before both passes, so the stroke and fill glyphs have the same shape.
        getPaint().setFakeBoldText(fakeBoldText);
        ColorStateList fillColors = getTextColors();

        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            // Stroke pass: draw text outline with the stroke color.
            getPaint().setStyle(Paint.Style.STROKE);
            // The stroke is centred on the glyph outline. The fill pass drawn afterwards covers
            // its inner half.
            getPaint().setStrokeWidth(strokeWidth);
            // super.setTextColor skips the override, so currentTextColor still holds the fill
            // color.
            super.setTextColor(strokeColor);
            super.onDraw(canvas);
        }

        // Fill pass: restore fill style and fill color.
        getPaint().setStyle(Paint.Style.FILL);
        super.setTextColor(fillColors);
        super.onDraw(canvas);
    }

    /**
     * 覆写 TextView#setTextColor：同时记录填充色，供绘制填充层使用。
     *
     * @param color 文本填充颜色
     */
    @Override
    public void setTextColor(final int color) {
        super.setTextColor(color);
        // Keeps the recorded fill color in sync with the caller's color.
        currentTextColor = color;
    }
}
