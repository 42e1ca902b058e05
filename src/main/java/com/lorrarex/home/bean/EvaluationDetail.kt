/*
 * Holds the scores of one speech evaluation. Overall, pronunciation, fluency, integrity, rhythm
 * and tone are decimals, speed is an integer, and words holds the per-word breakdown.
 * SerializedName maps the three snake_case JSON keys onto these fields.
 */
package com.lorrarex.home.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these values.
 */
@Keep
data class EvaluationDetail(
    val words: List<EvaluationWord> = listOf(),
    @SerializedName("kernel_version")
    val kernelVersion: String? = null,
    val pronunciation: Double = 0.0,// 发音
    val overall: Double = 0.0,// 总分
    @SerializedName("resource_version")
    val resourceVersion: String? = null,
    val fluency: Double = 0.0,// 流畅
    val duration: String? = null,          //音频时长
    @SerializedName("rear_tone")
    val rearTone: String? = null,
    val speed: Int = 0,        //语速
    val integrity: Double = 0.0,         // 完整
    val rhythm: Double = 0.0,            // 韵律
    val tone: Double = 0.0                // 音调
)
