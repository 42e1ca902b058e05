package com.lorrarex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.HomeUtils;

/**
 * AlimamaRoundBoldTextView 类：阿里妈妈可变字体展示控件（标题 / 大数字）
 *
 * <p>
 * 固定使用「阿里妈妈方圆体」，并支持通过 XML 属性配置可变轴（wght/BEVL）及 fakeBold。
 * 主要用于标题、展示型数字等需要更强视觉权重的文本。
 * </p>
 */
public final class AlimamaRoundBoldTextView extends AppCompatTextView {

    /** 当前绘制用的 wght 轴值，默认 700 */
    public int fontWeight = 700;
    /** 当前绘制用的 BEVL 轴值，默认 100 */
    public int bevel = 100;
    /** 是否启用 fakeBold，默认 true */
    public boolean fakeBold = true;

    /**
     * 构造方法：解析属性、加载字体并应用初始的可变字体参数。
     *
     * @param context 上下文
     * @param attrs XML 属性集（包含 bevel / fontWeight 等）
     */
    public AlimamaRoundBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme default text style is looked up. Only attrs and the
        // view's own defaults apply.
        super(context, attrs, 0);

        // Read custom attrs from XML for this TextView's default font variation.
        TypedArray ta = context.obtainStyledAttributes(attrs, HomeUtils.bevelAttrs);
        // These indexes follow the order of HomeUtils.bevelAttrs: 2 is weight, 0 is bevel, 1 is
        // fakeBold. Reordering that array changes what is read here.
        fontWeight = ta.getInt(2, 700);
        bevel = ta.getInt(0, 100);
        fakeBold = ta.getBoolean(1, true);
        ta.recycle();

        setTypeface(ResourcesCompat.getFont(context, R.font.alimama_fang_yuan_ti_vf));
        // This is only the initial value. The public fields can change later without any setter,
        // and onDraw reapplies them.
        setFontVariationSettings("'wght' " + fontWeight + ", 'BEVL' " + bevel);
    }

    /**
     * 重写 onDraw：每次绘制前重新写入可变字体参数和 fakeBold。
     *
     * @param canvas 画布
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // Re-apply the current axis values on every draw.
        getPaint().setFontVariationSettings("'wght' " + fontWeight + ", 'BEVL' " + bevel);
        // Changes to fontWeight, bevel or fakeBold take effect on the next draw. Nothing here
        // invalidates the view when they change.
        getPaint().setFakeBoldText(fakeBold);
        super.onDraw(canvas);
    }
}
