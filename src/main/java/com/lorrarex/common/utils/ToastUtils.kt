/*
 * Builds and shows custom toasts from a layout inflated with the application context, with the
 * message set in a condensed sans-serif typeface at 15 sp over a rounded background. showToast
 * picks a color from the night mode and the SDK level, then makeToast builds the toast.
 * currentToast holds the latest toast, so each new one cancels the previous before it appears.
 */
package com.lorrarex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.application.AppBaseApplication

object ToastUtils {



    // 当前 Toast 实例
    @SuppressLint("StaticFieldLeak")
    var currentToast: Toast? = null

    // Toast 样式配置


    val toastTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL) // 字体

    // Toast 文本字号
    val toastTextSize = 15



    val toastGravity = Gravity.CENTER

    // 偏移量（-1 表示继承系统默认值）
    val toastXOffset = -1
    /**
     * makeToast uses this as given, because only -1 falls back to the toast's own offset.
     */
    val toastYOffset = -20

    // 样式开关
    val preferNightMode = true  // 是否优先匹配夜间模式

    /**
     * 创建自定义 Toast
     */
    @SuppressLint("ShowToast")
    fun makeToast(message: CharSequence,@ColorInt backgroundColor: Int, duration: Int): Toast {
        // Created with empty text; the inflated layout set as its view below replaces the default
        // view.
        val toast =
            Toast.makeText(AppBaseApplication.appContext, "", duration)

        // 加载布局文件
        val root = (AppBaseApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.toast_layout, null)

        // The !! calls throw a NullPointerException at once if toast_layout lacks any of these
        // ids.
        val toastRoot = root.findViewById<ConstraintLayout>(R.id.toast_root)!!
        val icon = root.findViewById<ImageView>(R.id.toast_icon)!!
        val text = root.findViewById<TextView>(R.id.toast_text)!!
        // 设置背景颜色
        val color =  AppBaseApplication.appContext.getColor(R.color.base_color_333333)
        // Converted with the system display metrics and truncated, so at density 2.625 this is
        // 39.375, giving 39 px.
        val creadis = 15.dpToPx()
        val bg = android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            cornerRadius = creadis.toFloat()
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE // 这里传 0 表示矩形
        }
        toastRoot.background = bg // 更新背景
        // 图标处理
        icon.visibility = View.GONE

        // 配置样式
        text.text = message
        text.typeface = toastTypeface
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, toastTextSize.toFloat())

        toast.view = root
        // 取消旧 Toast（避免重复显示）
        currentToast?.cancel()



        currentToast = toast
        // A value of -1 keeps the toast's own setting. With the current settings, gravity becomes
        // CENTER, x keeps toast.xOffset and y becomes -20.
        val gravity = if (toastGravity == -1) toast.gravity else toastGravity
        val xOffset = if (toastXOffset == -1) toast.xOffset else toastXOffset
        val yOffset = if (toastYOffset == -1) toast.yOffset else toastYOffset
        toast.setGravity(gravity, xOffset, yOffset)

        return toast
    }

    @JvmStatic
    fun showToast(duration: Int, msg: String) {


        // 确定是否为日间模式
        val isDayMode = if (preferNightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 优先使用 Configuration
            (AppBaseApplication.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        } else {
            // 老版本按 Android 8.1（API 27）判断
            @Suppress("DEPRECATION")
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
        }

        val toast =  if (isDayMode) {
            makeToast(msg, AppBaseApplication.appContext.getColor(R.color.normalColor), duration)
        } else {
            makeToast(msg, AppBaseApplication.appContext.getColor(R.color.base_color_333333), duration)
        }

        toast.show()
    }

    /**
     * The app's short toast.
     */
    @JvmStatic
    fun showToast(msg: CharSequence) {
        // Shows for LENGTH_SHORT; toString() drops any spans carried by msg.
        showToast(Toast.LENGTH_SHORT, msg.toString())
    }

}
