/*
 * Adds view helpers for visibility, dp-to-pixel conversion, throttled clicks, a press-scale effect
 * and a proxy or VPN check. Click throttling keeps its state in view tags: triggerDelayKey holds
 * the window and triggerLastTimeKey the last accepted click, and isClickAllowed reads and updates
 * both. bindPressEffect shares two Ref.BooleanRef flags among its touch, focus and hover
 * listeners, so updateScaleState can combine all three into one scale target.
 */
@file:JvmName("ViewUtils")

package com.lorrarex.common.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.application.AppBaseApplication
import kotlin.jvm.internal.Ref

/**
 * Extension for View visibility convenience
 */
fun View.setVisible() { visibility = View.VISIBLE }

fun View.setGone() { visibility = View.GONE }

fun View.setInvisible() { visibility = View.INVISIBLE }

fun View.setVisibleOrGone(visible: Boolean) {visibility = if (visible) View.VISIBLE else View.GONE }

/**
 * Uses Resources.getSystem() metrics, so it needs no context, and truncates toward zero: 1 dp at
 * density 1.5 is 1.5, giving 1.
 */
fun Int.dpToPx(): Int { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,toFloat(),Resources.getSystem().displayMetrics).toInt()}

fun Float.dpToPxFloat(): Float { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this,Resources.getSystem().displayMetrics)}

@JvmOverloads
fun View.setOnClickThrottled(delay: Long = 1000L, action: (View) -> Unit) {
    // Only the delay is stored here; the last-click time starts absent and reads as 0.
    setTag(R.id.triggerDelayKey, delay)
    setOnClickListener(SingleClickListener(this, action, 0))
}

fun isClickAllowed(v: View): Boolean {
    val currentTime = System.currentTimeMillis()
    val last = (v.getTag(R.id.triggerLastTimeKey) as Long?) ?: 0L
    val delay = (v.getTag(R.id.triggerDelayKey) as Long?) ?: -1L
    // Without a delay tag the delay is -1, so every click passes. With delay 1000 and last 5000, a
    // click at 5600 is refused and leaves last unchanged, while a click at 6000 passes and stores
    // 6000.
    val allowed = currentTime - last >= delay
    if (allowed) v.setTag(R.id.triggerLastTimeKey, currentTime)
    return allowed
}

fun View.animateScale(
    target: Float,
    durationMs: Long
) {
    // Cancelling first stops any running scale, so the new animation starts from the current scale
    // and does not wait behind the old one.
    animate().cancel()
    animate()
        .scaleX(target)
        .scaleY(target)
        .setDuration(durationMs)
        .setInterpolator(
            if (target < 1f) DecelerateInterpolator()
            else OvershootInterpolator(2f)
        )
        .start()
}

@JvmOverloads
fun View.bindPressEffect(
    delay: Long =1000,
    scale: Float = 0.92f,
    support: Boolean = true,
    block: (View) -> Unit
) {

    // 1. 绑定点击防抖
    setTag(R.id.triggerDelayKey, delay)

    // Boxed so the touch, focus and hover listeners see one another's state.
    val isTouchDown = Ref.BooleanRef()
    val isHovering = Ref.BooleanRef()

    if (support) {
        isFocusable = true

        /**
         * 焦点变化
         */
        onFocusChangeListener =
            ScaleFocusListener(scale, this, isTouchDown, isHovering, support)

        /**
         * Hover
         */
        setOnHoverListener(
            ScaleHoverListener(scale, this, isHovering, isTouchDown, support)
        )
    }

    /**
     * 触摸
     */
    setOnTouchListener(
        ScaleTouchListener(scale, this, isTouchDown, isHovering, support)
    )


    // Replaces any click listener set earlier on this view.
    setOnClickListener(SingleClickListener(this, block, 1))
}

/**
 * [bindPressEffect] with the clicked view passed to [block] as its own type.
 */
@JvmOverloads
fun <T : View> T.setOnClick(
    delay: Long = 1000,
    scale: Float = 0.92f,
    support: Boolean = true,
    block: (T) -> Unit
) {
    // Passes the receiver rather than the view argument, which keeps block typed as T.
    bindPressEffect(delay, scale, support) { block(this) }
}

/**
 * Scales the view to [scale] while it is pressed, or focused or hovered when [support] is set,
 * and back to its normal size otherwise.
 */
fun updateScaleState(
    scale: Float,
    view: View,
    isTouchDown: Ref.BooleanRef,
    isHovering: Ref.BooleanRef,
    support: Boolean
) {
    // With support false, a view that is focused or hovered stays at 1f unless touched. Scaling
    // down takes 90 ms and returning to 1f takes 180 ms.
    val active = isTouchDown.element || (support && (view.isFocused || isHovering.element))

    view.animateScale(
        target = if (active) scale else 1f,
        durationMs = if (active) 90L else 180L
    )
}

/**
 * Reports whether an HTTP proxy is configured or the active network is a VPN.
 * Always false when proxies are allowed in the preferences or the iFLYTEK brand check matches.
 */
fun isProxyOrVpnActive(): Boolean {
    // The preference and the brand match both return before any proxy or network check.
    if (SharedPrefsUtils.getBoolean2("proxies_allowed", false)) {
        return false
    }
    if (Build.BRAND.contains("iFLYTEK")) {
        return false
    }
    val proxyHost = System.getProperty("http.proxyHost")
    val proxyPort = System.getProperty("http.proxyPort")
    // Counts as a proxy only when both the host and the port properties are non-empty.
    if (!proxyHost.isNullOrEmpty() && !proxyPort.isNullOrEmpty()) {
        return true
    }
    val manager = AppBaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: Network? = manager.activeNetwork
    return activeNetwork?.let { manager.getNetworkCapabilities(it) }
        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
}
