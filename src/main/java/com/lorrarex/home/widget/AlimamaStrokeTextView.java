package com.lorrarex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.HomeUtils;

/**
 * AlimamaStrokeTextView 类：在描边能力基础上启用阿里妈妈可变字体（阿里妈妈方圆体 / AlimamaFangYuanTi）。
 * <p>
 * 说明：这不是“粗体”，而是通过给字体变量轴传参来控制字重。
 * <p>
 * 特性：
 * <ul>
 *     <li>描边能力：继承自 {@link BaseStrokeTextView}，支持通过 XML 属性配置描边颜色/宽度/是否 fakeBold。</li>
 *     <li>字重：使用 wght 轴（默认 600），BEVL 轴固定为 100。</li>
 *     <li>是否启用 fakeBold 由 XML 属性决定（默认 false），由基类在绘制时应用。</li>
 * </ul>
 */
public final class AlimamaStrokeTextView extends BaseStrokeTextView {

    /** 当前绘制用的 wght 轴值（默认 600）。 */
    public int fontWeight = 600;

    /**
     * 构造方法：解析属性、加载字体并应用初始的可变字体参数。
     *
     * @param context 上下文
     * @param attrs XML 属性集（包含 strokeColor / strokeWidth / fontWeight 等）
     */
    public AlimamaStrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The base constructor reads fakeBold from strokeAttrs with a default of true. The value
        // set just below always replaces it.
        super(context, attrs);

        TypedArray ta =
            context.obtainStyledAttributes(attrs, HomeUtils.fontWeightAttrs);
        // Index 0 of fontWeightAttrs is the weight and index 1 is fakeBold. This order must match
        // HomeUtils.fontWeightAttrs.
        fontWeight = ta.getInt(0, 600);
        // Unlike the base class, this view defaults fakeBold to false when the attribute is
        // absent.
        setStrokeFakeBoldText(ta.getBoolean(1, false));
        ta.recycle();

        setTypeface(ResourcesCompat.getFont(context, R.font.alimama_fang_yuan_ti_vf));
        setFontVariationSettings(buildFontVariationSettings());
    }

    /**
     * 构造 FontVariationSettings 字符串。
     * <p>这里固定 BEVL 为 100。</p>
     *
     * @return CSS 风格的字体变量字符串
     */
    public final String buildFontVariationSettings() {
        // For example, fontWeight 600 gives "'wght' 600, 'BEVL' 100". Bevel is not configurable.
        return "'wght' " + fontWeight + ", 'BEVL' " + 100;
    }

    /**
     * 重写 onDraw：每次绘制前重新写入可变字体参数，
     * 保证描边/普通绘制的字重一致。
     *
     * @param canvas 画布
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // This must run before super.onDraw, because the base class draws both the stroke pass and
        // the fill pass with this same paint.
        getPaint().setFontVariationSettings(buildFontVariationSettings());
        // Draw stroke/fill in base class, using our updated paint weight.
        super.onDraw(canvas);
    }

    /**
     * 设置字重轴值（wght），并触发重绘。
     *
     * @param weight wght 轴值
     */
    public final void setAlimamaFontWeight(int weight) {
        this.fontWeight = weight;
        setFontVariationSettings(buildFontVariationSettings());
        invalidate();
    }
}
