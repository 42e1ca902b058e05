/*
 * Shows a popup for a highlighted point on a line chart. refreshContent turns the entry's X into
 * an index, writes the formatted date, and fills one row for each dataset position from 0 to 3
 * through bindValue, hiding rows that have no data. draw puts that popup above the point, or below
 * it when there is not enough room above. It keeps the popup inside the chart width through
 * clampArrowToChart, builds an arrow in the shared path, paints it white with a rounded box, and
 * then draws the layout on top.
 */
package com.lorrarex.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.ViewGrowthChartMarkerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * GrowthChartMarkerView 类：成长曲线图表点击弹窗视图。
 * <p>
 * 说明：这是一个自定义的 MPAndroidChart Marker 实现，用于在用户点击/高亮某个数据点时，
 * 展示该日期对应的四条曲线的数值提示。
 *
 * <p>特性：
 * <ul>
 *     <li>绑定布局文件 {@code view_growth_chart_marker}。</li>
 *     <li>根据数据集的可见性（Visible）及是否有数据自动显示或隐藏对应的数值行。</li>
 *     <li>每行数值带有各自的单位（“个”或“分钟”）。</li>
 *     <li>自动计算边界，防止弹窗超出图表可视区域。</li>
 * </ul>
 */
public final class GrowthChartMarkerView extends MarkerView {

    /**
     * 绑定当前布局的视图绑定对象，用于快速获取控件引用。
     */
    public final ViewGrowthChartMarkerBinding binding;

    /**
     * X 轴日期标签列表，用于将索引映射为具体日期字符串。
     */
    public final List<String> labels;

    /** 类描述：日期文本格式化器（回调） */
    @NonNull
    public final Function1<String, String> labelFormatter;

    /** 类描述：画笔（白色圆角弹窗） */
    public final Paint paint;

    /** 类描述：箭头路径 */
    public final Path path;

    /**
     * 绘制相关常量：
     *
     * <p>统一声明在类顶部，方便维护与调参。
     */
    public static final float TIP_GAP = ViewUtils.dpToPx(8);
    /**
     * The arrow's base is this wide and centred under the bubble, while its tip moves to the
     * point.
     */
    public static final float ARROW_WIDTH = ViewUtils.dpToPx(12);
    /**
     * A small nudge of the arrow tip back toward the bubble centre when the bubble is clamped at a
     * chart edge.
     */
    public static final float ARROW_OFFSET = ViewUtils.dpToPx(2);
    public static final float CORNER_RADIUS = ViewUtils.dpToPx(6);

    /**
     * 构造方法：初始化 Marker View，绑定布局并配置基础画笔。
     *
     * @param context        上下文（用于加载资源）
     * @param labels         X 轴日期标签列表（index -> 日期）
     * @param labelFormatter 日期文本格式化器
     */
    public GrowthChartMarkerView(@NonNull Context context, @NonNull List<String> labels,
        @NonNull Function1<? super String, String> labelFormatter) {
        // The superclass inflates the layout into this view, and getChildAt(0) then binds its
        // root.
        super(context, R.layout.view_growth_chart_marker);
        this.labels = labels;
        this.labelFormatter = (Function1<String, String>) labelFormatter;
        ViewGrowthChartMarkerBinding local = ViewGrowthChartMarkerBinding.bind(getChildAt(0));
        this.binding = local;
        // One white fill paint serves both the arrow and the box, so they read as a single shape.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        this.path = new Path();
    }

    /**
     * 功能描述：把曲线在当前日期索引处的数值写入文本；曲线为空、不可见或该日期无数据时隐藏该行。
     *
     * @param tv         显示数值的文本控件
     * @param dataSet    曲线数据集（可为空）
     * @param valueIndex 当前选中的日期索引
     * @param unit       数值单位
     */
    public static void bindValue(@NonNull TextView tv, @Nullable ILineDataSet dataSet,
        int valueIndex, @NonNull String unit) {
        // A null or hidden dataset counts as absent, so its row is hidden just like a date with no
        // entry.
        IDataSet<Entry> set = dataSet != null && dataSet.isVisible() ? dataSet : null;
        Entry entry = null;
        if (set != null) {
            // Entries are looked up where X equals the integer index; if several share that X,
            // only the first is shown.
            List<Entry> values = set.getEntriesForXValue(valueIndex);
            if (values != null) {
                entry = CollectionsKt.firstOrNull(values);
            }
        }
        ViewUtils.setVisibleOrGone(tv, entry != null);
        String tip = null;
        if (entry != null) {
            // The Y value is cast to long, which drops any fraction: a dataset labelled A with Y
            // 12.9 and unit 个 shows "A: 12个".
            tip = dataSet.getLabel() + ": " + (long)entry.getY() + unit;
        }
        tv.setText(tip == null ? "" : tip);
    }


    /**
     * 提示框箭头始终指向当前点位；当气泡因左右边缘限制产生水平位移时，
     * 需要把箭头向反方向补偿，才能保持箭头尖端指向点位。
     */
    public static void clampArrowToChart(
            Canvas canvas,
            Chart chartView,
            float anchorX,
            float tipWidth,
            Function1<Float, Unit> onOffset
    ) {
        // With a 100px bubble and anchorX 30, the bubble would start at -20, so the canvas moves
        // 20px right and the tip sits at -20 plus ARROW_OFFSET from the bubble centre. In a 300px
        // chart with anchorX 280, the canvas moves 30px left instead.
        float halfWidth = tipWidth / 2;
        float offset = 0;
        if (anchorX < halfWidth) {
            float shift = halfWidth - anchorX;
            canvas.translate(shift, 0);
            offset = -shift + ARROW_OFFSET;
        } else if (anchorX > chartView.getWidth() - halfWidth) {
            float shift = halfWidth - (chartView.getWidth() - anchorX);
            canvas.translate(-shift, 0);
            offset = shift - ARROW_OFFSET;
        }
        onOffset.invoke(offset);
    }

    // region MarkerView:override

    /**
     * 功能描述：根据点位位置决定气泡在上方或下方，限制气泡不超出图表左右边界，绘制箭头与圆角气泡。
     *
     * @param canvas 画布
     * @param posX   点位 X 坐标
     * @param posY   点位 Y 坐标
     */
    @Override
    public final void draw(
        @NonNull Canvas canvas, float posX, float posY
    ) {
        Chart chartView = getChartView();
        // Without a chart there is no width to clamp against, so the library's default placement
        // is used.
        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        float tipWidth = getWidth();
        float tipHeight = getHeight();
        if (tipWidth <= 0 || tipHeight <= 0) {
            super.draw(canvas, posX, posY);
            return;
        }
        // Everything below only translates the canvas; restoreToCount undoes all of it, including
        // the clamp shift.
        final int saveCount = canvas.save();
        canvas.translate(posX, posY);

        final Path path = this.path;
        path.reset();

        // 上方空间不足时，气泡放在锚点下方
        if (posY < tipHeight + TIP_GAP) {
            // Near the top edge, the origin moves down so the bubble starts TIP_GAP below the
            // point, which then lies at y -(height + gap).
            canvas.translate(0, tipHeight + TIP_GAP);
            class TopArrowPathDrawer implements Function1<Float, Unit> {

                @Override
                public Unit invoke(Float arrowPosX) {
                    // The tip is at the point, and the base sits CORNER_RADIUS inside the box so
                    // it hides under the rounded edge.
                    path.moveTo(arrowPosX, -(getHeight() + TIP_GAP));
                    path.lineTo(ARROW_WIDTH / 2, -(getHeight() - CORNER_RADIUS));
                    path.lineTo(-ARROW_WIDTH / 2, -(getHeight() - CORNER_RADIUS));
                    path.close();
                    return Unit.INSTANCE;
                }
            }
            clampArrowToChart(canvas, chartView, posX, tipWidth, new TopArrowPathDrawer());
            canvas.drawPath(path, paint);
            // 绘制白色背景（圆角矩形）
            canvas.drawRoundRect(
                    new RectF(-tipWidth / 2, -tipHeight, tipWidth / 2, 0),
                    CORNER_RADIUS, CORNER_RADIUS, paint
            );
            // Moves to the bubble's top-left corner so the layout drawn next lines up with the
            // white box.
            canvas.translate(-tipWidth / 2, -tipHeight);
        } else {
            canvas.translate(0, -tipHeight - TIP_GAP);
            class BottomArrowPathDrawer implements Function1<Float, Unit> {

                @Override
                public Unit invoke(Float arrowPosX) {
                    path.moveTo(arrowPosX, getHeight() + TIP_GAP);
                    path.lineTo(ARROW_WIDTH / 2, getHeight() - CORNER_RADIUS);
                    path.lineTo(-ARROW_WIDTH / 2, getHeight() - CORNER_RADIUS);
                    path.close();
                    return Unit.INSTANCE;
                }
            }
            clampArrowToChart(canvas, chartView, posX, tipWidth, new BottomArrowPathDrawer());
            canvas.drawPath(path, paint);
            canvas.drawRoundRect(
                    new RectF(-tipWidth / 2, 0, tipWidth / 2, tipHeight),
                    CORNER_RADIUS, CORNER_RADIUS, paint
            );
            canvas.translate(-tipWidth / 2, 0);
        }

        this.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 功能描述：更新 Marker 的数据内容，并为每条曲线匹配当前日期对应的点位数值。
     *
     * @param e         当前被高亮的数据点（会从 e 里拿到 X 轴索引，用于查找各曲线在该日期的数值）
     * @param highlight 当前命中点对应的高亮信息（传给父类）
     */
    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        // X values are indices into labels; a fractional X is truncated, so 3.7 becomes 3.
        int index = (int)e.getX();

        ViewGrowthChartMarkerBinding b = binding;

        String label = CollectionsKt.getOrNull(labels, index);
        String dateText = label != null ? labelFormatter.invoke(label) : null;
        b.tvDate.setText(dateText == null ? "" : dateText);

        Chart chartView = getChartView();
        // 只有 LineChart 能通过 getLineData() 取得各条曲线
        LineChart chart = chartView instanceof LineChart ? (LineChart) chartView : null;
        List<ILineDataSet> dataSets = null;
        if (chart != null) {
            LineData chartData = chart.getLineData();
            if (chartData != null) {
                dataSets = chartData.getDataSets();
            }
        }
        // With no line data, every lookup below returns null and all four rows are hidden.
        if (dataSets == null) {
            dataSets = EmptyList.INSTANCE;
        }

        // 获取各条曲线在当前选中日期的点位数值
        bindValue(
            b.tvMasterValue, CollectionsKt.getOrNull(dataSets, 0), index,
                "个"
        );
        // Rows map to datasets purely by position, so the chart's datasets must be in this row
        // order; only position 2 is shown in minutes.
        bindValue(
            b.tvReadValue, CollectionsKt.getOrNull(dataSets, 1), index,
                "个"
        );
        bindValue(
            b.tvWatchValue, CollectionsKt.getOrNull(dataSets, 2), index,
                "分钟"
        );
        bindValue(
            b.tvRecognizedValue, CollectionsKt.getOrNull(dataSets, 3), index,
                "个"
        );

        // This is called last because the superclass re-measures and lays out the view, and draw
        // uses the new width and height.
        super.refreshContent(e, highlight);
    }

    /**
     * 功能描述：配置 MarkerView 相对于点击点的偏移量（用于弹窗位置计算）。
     *
     * @return 偏移量（弹窗水平居中并位于点位上方）
     */
    @Override
    public MPPointF getOffset() {
        // The custom placement in draw does not use this offset; the superclass draw in its
        // fallback paths does, centring the popup above the point.
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }

    // endregion
}
