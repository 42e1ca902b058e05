/*
 * An edit box whose text is always drawn in the bundled variable font at weight axis 700 and bevel
 * axis 100. The axes are set on the view once and then written to the paint again before every
 * draw, with fake bold forced on.
 */
package com.lorrarex.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.lorrarex.cartoon.R;

/**
 * 文件说明：阿里妈妈编辑输入（厚标题字体）
 * 功能：固定使用「阿里妈妈方圆体」可变字重和倒角；字重、倒角为固定标题排版参数，不提供 xml 调节。
 */
public final class AlimamaBoldEditText extends AppCompatEditText {

    /** 固定粗细轴值 */
    private static final int HEADING_WEIGHT = 700;
    /** 固定倒角 */
    private static final int HEADING_BEVEL = 100;

    /**
     * 构造方法：加载字体并写入固定标题排版。
     *
     * @param context 上下文
     * @param attrs XML 属性（不读取粗细/倒角等 declare-styleable）
     */
    public AlimamaBoldEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes editTextStyle as the default style attribute, as the two-argument
        // AppCompatEditText constructor does, so theme edit-text styling still applies.
        super(context, attrs, R.attr.editTextStyle);
        setTypeface(ResourcesCompat.getFont(context, R.font.alimama_fang_yuan_ti_vf));
        setFontVariationSettings("'wght' " + HEADING_WEIGHT + ", 'BEVL' " + HEADING_BEVEL);
    }

    /**
     * 绘制前再次写入固定轴值并开启 fakeBold。
     *
     * @param canvas 画布
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // 每次绘制前重新写入轴值
        getPaint().setFontVariationSettings("'wght' " + HEADING_WEIGHT + ", 'BEVL' " + HEADING_BEVEL);
        // This runs on every draw, so it overrides any fake-bold setting made elsewhere.
        getPaint().setFakeBoldText(true);
        super.onDraw(canvas);
    }
}
