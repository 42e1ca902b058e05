/*
 * Static helpers compute MPAndroidChart fill levels, route Android log calls by level and edit a
 * view's visibility bits through reflection. Instance methods act as a synchronous executor stub.
 * setViewFlags caches the reflected field in shared static state on first use.
 */
package com.lorrarex.core.http.httpbase.ext;

import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.lang.reflect.Field;

public class ViewUtils {

    public static Field viewFlagsField;
    public static boolean fieldFetched;

    /**
     * 获取填充的水平阈值
     * @param dataSet 数据集
     * @param chartObject 图表数据
     * @return 阈值的浮点数
     */
    public static float getFillLevel(ILineDataSet dataSet, LineDataProvider chartObject) {
        // A data set crossing zero fills to 0, one entirely at or above zero fills down to min,
        // and any other fills up to max. Example: with dataSet min 5 and chart data min 5 the
        // result is yChartMin; with chart data min -2 it is 0.
        float yChartMax = chartObject.getYChartMax();
        float yChartMin = chartObject.getYChartMin();
        LineData lineData = chartObject.getLineData();

        float fillMin = 0f;

        if (dataSet.getYMax() > 0f && dataSet.getYMin() < 0f) {
            fillMin = 0f;
        } else {
            float max, min;

            if (lineData.getYMax() > 0f)
                max = 0f;
            else
                max = yChartMax;

            if (lineData.getYMin() < 0f)
                min = 0f;
            else
                min = yChartMin;

            fillMin = dataSet.getYMin() >= 0f ? min : max;
        }
        return fillMin;
    }
    
    public static final void log(LogLevel level, String tag, String msg) {
        // Ordinals 0 to 4 map to verbose, debug, info, warn and error, and any other ordinal logs
        // nothing.
        int ordinal = level.ordinal();
        if(ordinal != 0){
            if(ordinal != 1){
                if(ordinal != 2){
                    if(ordinal == 3){
                        Log.w(tag, msg);
                    }else if (ordinal == 4) {
                        Log.e(tag, msg);
                    }
                } else{
                    Log.i(tag, msg);
                }
            }else{
                Log.d(tag, msg);
            }
        }else{
            Log.v(tag, msg);
        }
    }
    
    public static void logError(String s) {
        log(LogLevel.E, "JetpackMvvm", s);
    }

    public static void logWarning(String s) {
        log(LogLevel.W, "JetpackMvvm", s);
    }

    public void cancel(Runnable runnable){
    }

    /**
     * Runs the task at once on the caller's thread, which is why cancel and shutdown have nothing
     * queued to act on.
     */
    public void execute(Runnable runnable){
        runnable.run();
    }

    public boolean isEnabled(){
        return true;
    }

    public void shutdown() {
    }

    /**
     * 通过反射设置 View 的 mViewFlags 中的可见性标志位
     */
    public void setViewFlags(View view, int dataFlag) {
        // The lookup happens only once because fieldFetched is set even when the field is missing,
        // so later calls skip reflection and, with a null field, do nothing.
        if (!fieldFetched) {
            try {
                Class classView = View.class;
                viewFlagsField = classView.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException nsfe) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            fieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // 获取 view 的 mViewFlags 的值
                int oldFlags = viewFlagsField.getInt(view);

                // Clears the bits under 0x0C, keeps the rest and ORs in dataFlag unmasked; for
                // example, old 0x0D with dataFlag 0x04 gives 0x05.
                int newFlags = dataFlag | (oldFlags & ~0x0000000C);

                viewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException e) {
            }
        }
    }
}
