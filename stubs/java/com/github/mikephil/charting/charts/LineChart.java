// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// a View that draws its LineData (lines, points, values, axes, grid) and highlights the tapped point with the
// chart's MarkerView. Data sets switched invisible are not drawn and do not count for their axis's range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart implements LineDataProvider {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private LineData mData;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    @Override public LineData getLineData() { return mData; }
    @Override public float getYChartMax() { return Math.max(mAxisLeft.getAxisMaximum(), mAxisRight.getAxisMaximum()); }
    @Override public float getYChartMin() { return Math.min(mAxisLeft.getAxisMinimum(), mAxisRight.getAxisMinimum()); }
    /** Removes the data; the no-data text is shown instead. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    private boolean hasEntries() {
        if (mData == null) return false;
        for (ILineDataSet set : mData.getDataSets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    private void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float min = mData.getYMin(axis.getAxisDependency());
            float max = mData.getYMax(axis.getAxisDependency());
            // An axis with no visible data set falls back to 0 to 1 here, while MPAndroidChart
            // gives it the other axis's range.
            axis.calculate(Float.isNaN(min) ? 0f : min, Float.isNaN(max) ? 1f : max);
        }
    }

    private float xPx(float x) {
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width();
    }

    private float yPx(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        return mContent.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContent.height();
    }

    private float yLabelValue(YAxis axis, int i) {
        return axis.getAxisMinimum() + i * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (axis.getLabelCount() - 1);
    }

    private float labelWidth(YAxis axis) {
        float width = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) width = Math.max(width, mPaint.measureText(axis.getLabel(yLabelValue(axis, i))));
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(dp(10f));
        mPaint.setPathEffect(null);
        if (!hasEntries()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        calcMinMax();
        float text = mPaint.getTextSize();
        mContent.set(dp(mExtraOffsets[0]), dp(mExtraOffsets[1]) + text / 2, getWidth() - dp(mExtraOffsets[2]),
                getHeight() - dp(mExtraOffsets[3]) - text / 2);
        if (mAxisLeft.isEnabled()) mContent.left += labelWidth(mAxisLeft) + dp(6);
        if (mAxisRight.isEnabled()) mContent.right -= labelWidth(mAxisRight) + dp(6);
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) mContent.bottom -= text + dp(4);
            else mContent.top += text + dp(4);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, mContent.left - dp(3));
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, mContent.right + dp(3));
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set);
        drawHighlight(canvas, sets);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        // Granularity always sets the label step here, even its default of 1, and the step then
        // doubles until the labels fit; MPAndroidChart spaces x labels by the label count and
        // applies granularity only once it has been set.
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float widest = Math.max(mPaint.measureText(mXAxis.getLabel(min)), mPaint.measureText(mXAxis.getLabel(max))) + dp(4);
        while ((max - min) / step * widest > mContent.width() && step < max - min) step *= 2;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mContent.bottom : mContent.top;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(min / step) * step; v <= max + 1e-4f; v += step) {
            float x = xPx(v);
            if (mXAxis.isDrawGridLinesEnabled()) gridLine(canvas, mXAxis, x, mContent.top, x, mContent.bottom);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(mXAxis.getLabel(v), x, bottom ? lineY + mPaint.getTextSize() + dp(3) : lineY - dp(4), mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) axisLine(canvas, mXAxis, mContent.left, lineY, mContent.right, lineY);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) return;
        mPaint.setTextAlign(align);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = yLabelValue(axis, i);
            float y = yPx(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) gridLine(canvas, axis, mContent.left, y, mContent.right, y);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getLabel(value), textX, y + mPaint.getTextSize() / 3, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) axisLine(canvas, axis, lineX, mContent.top, lineX, mContent.bottom);
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(1));
        mPaint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setPathEffect(null);
    }

    private void axisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        YAxis.AxisDependency dep = set.getAxisDependency();
        mPath.reset();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) mPath.moveTo(xPx(e.getX()), yPx(e.getY(), dep));
            else mPath.lineTo(xPx(e.getX()), yPx(e.getY(), dep));
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPx(e.getX());
            float y = yPx(e.getY(), dep);
            // Circles are solid here; MPAndroidChart draws a white hole in each circle by default.
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getColor());
                // Values are formatted by the left axis's formatter here, not by the data set's
                // own formatter as in MPAndroidChart.
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(5), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas, List<ILineDataSet> sets) {
        Highlight h = mHighlight;
        if (h == null || h.getDataSetIndex() >= sets.size()) return;
        ILineDataSet set = sets.get(h.getDataSetIndex());
        if (!set.isVisible()) return;
        float x = xPx(h.getX());
        float y = yPx(h.getY(), set.getAxisDependency());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(1));
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        List<Entry> entries = set.getEntriesForXValue(h.getX());
        if (mMarker != null && !entries.isEmpty()) {
            mMarker.refreshContent(entries.get(0), h);
            mMarker.draw(canvas, x, y);
        }
    }

    /** The visible point nearest to the touch: nearest x first, then nearest y. */
    private Highlight nearest(float touchX, float touchY) {
        // There is no distance cap here, so a touch anywhere in the content picks a point;
        // MPAndroidChart ignores points farther away than its maximum highlight distance, which is
        // 500 dp by default.
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(xPx(e.getX()) - touchX);
                float dy = Math.abs(yPx(e.getY(), set.getAxisDependency()) - touchY);
                if (dx < bestDx - 0.5f || Math.abs(dx - bestDx) <= 0.5f && dy < bestDy) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    /** A tap highlights the nearest point (a second tap on it clears it); dragging moves it when enabled. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries() || mContent.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mHighlightPerDragEnabled) highlightValue(nearest(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                Highlight h = nearest(event.getX(), event.getY());
                boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                        && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                highlightValue(same ? null : h);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
