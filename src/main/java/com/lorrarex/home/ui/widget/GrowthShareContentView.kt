/*
 * Fills a scrolling share layout with a user's growth statistics, avatar, QR code and chart, then
 * renders that layout into a bitmap of fixed width. createGrowthShareBitmap drives the flow: it
 * loads the QR code, binds text from the two beans, waits for the avatar through bindAvatar, sets
 * the chart and calls drawShareContent. drawShareContent lays the view out when it is detached,
 * records a scaled Picture and rasterizes it on a background dispatcher. highlightNumbers builds
 * every styled statistic string. All view access goes through one lazily created binding, so the
 * suspend calls must run on the thread that owns the views.
 */
package com.lorrarex.home.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lorrarex.cartoon.R
import com.lorrarex.common.imageloader.ImageLoaderProvider
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.home.bean.GrowthRecordBean
import com.lorrarex.home.bean.HomePageBean
import com.lorrarex.home.databinding.ViewGrowthShareContentBinding
import com.lorrarex.home.utils.SpanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.roundToInt

/**
 * Works as an off-screen renderer as well as an on-screen view, since drawShareContent measures
 * and lays itself out when it is not attached to a window.
 */
class GrowthShareContentView(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs) {

    /**
     * Binds to children this view already has, so first access must come after they are inflated;
     * the lazy has no synchronization, so it is meant for one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewGrowthShareContentBinding.bind(this)
    }

    suspend fun createGrowthShareBitmap(
        growthRecord: GrowthRecordBean,
        homePage: HomePageBean,
        chartBitmap: Bitmap,
        qrCodeUrl: String
    ): Bitmap? {
        // Hardware bitmaps are disabled because the content is later drawn into a software bitmap,
        // which cannot draw hardware bitmaps.
        val qrCodeRequest = ImageRequest.Builder(context)
            .data(qrCodeUrl)
            .size(320)
            .allowHardware(false)
            .build()
        val qrCodeResult = ImageLoaderProvider.getImageLoader(context).execute(qrCodeRequest)
        // A failed QR load aborts the whole share with null before any other field is bound.
        val qrCodeDrawable = (qrCodeResult as? SuccessResult)?.drawable ?: return null
        binding.ivQrCode.setImageDrawable(qrCodeDrawable)

        // Takes the user from the home page first, then the growth record, then the stored user;
        // the user may still be null, and later reads fall back to empty values.
        val user = homePage.user
            ?: growthRecord.user
            ?: SharedPrefsUtils.getUser()

        val nickName = user?.nickName.orEmpty()
            .ifBlank { context.getString(R.string.growth_share_nickname_fallback) }
        binding.tvNickname.text = nickName

        val continuousDays = homePage.continuousCheckInDays
        val checkInText = context.getString(R.string.growth_share_check_in, continuousDays)
        val highlightColor = Color.parseColor("#FF7900")
        // The span covers the first through the last digit of the formatted text, so a count of 12
        // highlights both digits; a text with no digit gets no spans.
        val numberStart = checkInText.indexOfFirst { it.isDigit() }
        val numberEnd = checkInText.indexOfLast { it.isDigit() } + 1
        binding.tvCheckIn.text = SpannableString(checkInText).apply {
            if (numberStart >= 0) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    numberStart,
                    numberEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    numberStart,
                    numberEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val achievement = homePage.todayAchievementDTO
        // Adds 59 before dividing by 60 to round up, after clamping negatives to zero: 0 gives 0,
        // 61 gives 2 and 120 gives 2.
        val watchTotal = "累计${((achievement?.totalReadTime ?: 0L).coerceAtLeast(0L) + 59) / 60}分钟"
        val watchToday = "今日${((achievement?.todayReadTime ?: 0L).coerceAtLeast(0L) + 59) / 60}分钟"
        val wordTotal = "累计" + (achievement?.historyReadWordNum ?: 0) + "个"
        val wordToday = "今日" + (achievement?.todayReadWordNum ?: 0) + "个"
        // Prefers the accuracy field, falls back to the other listening field and then to 0.
        val accuracy = achievement?.listenChoosePictureAccuracy
            ?: achievement?.listenChoosePicture
            ?: 0
        val recognizedTotal = "累计" + (achievement?.historyRecognizedWord ?: 0) + "个"
        val recognizedToday = "今日" + (achievement?.todayRecognizedWord ?: 0) + "个"
        val masterTotal = "累计" + (achievement?.historyMasteredWord ?: 0) + "个"
        val masterToday = "今日" + (achievement?.todayMasteredWord ?: 0) + "个"

        // The ratio of label size to total size, so label spans shrink or grow relative to the
        // view's own text size.
        val totalLabelSizeFactor =
            resources.getDimension(R.dimen.growth_share_total_label_text_size) /
                resources.getDimension(R.dimen.growth_share_total_text_size)
        val todayNumberColor = context.getColor(R.color.growth_share_today_number)
        val numberFont = ResourcesCompat.getFont(context, R.font.alimama_fang_yuan_ti_vf)
        binding.tvWatchTotal.text =
            highlightNumbers(watchTotal, totalLabelSizeFactor, numberFont)
        binding.tvWatchToday.text =
            highlightNumbers(watchToday, typeface = numberFont, numberColor = todayNumberColor)
        binding.tvWordTotal.text = highlightNumbers(wordTotal, totalLabelSizeFactor)
        binding.tvWordToday.text = highlightNumbers(wordToday, numberColor = todayNumberColor)
        binding.tvAccuracy.text = accuracy.toString()
        binding.tvMasterTotal.text = highlightNumbers(masterTotal, totalLabelSizeFactor)
        binding.tvMasterToday.text =
            highlightNumbers(masterToday, numberColor = todayNumberColor)
        binding.tvRecognizedTotal.text =
            highlightNumbers(recognizedTotal, totalLabelSizeFactor)
        binding.tvRecognizedToday.text =
            highlightNumbers(recognizedToday, numberColor = todayNumberColor)

        // Runs after the text is bound; this suspends for up to the avatar timeout before drawing
        // starts.
        bindAvatar(user?.headImgUrl.orEmpty())

        binding.ivChart.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The "H," prefix makes ConstraintLayout derive the height from the width, so a
            // 600x300 chart shown 300px wide becomes 150px tall.
            dimensionRatio = "H,${chartBitmap.width}:${chartBitmap.height}"
        }
        binding.ivChart.setImageBitmap(chartBitmap)
        return try {
            drawShareContent()
        } finally {
            // Clears the chart even when drawing throws, so the view keeps no reference to the
            // caller's bitmap.
            binding.ivChart.setImageDrawable(null)
        }
    }

    suspend fun bindAvatar(avatarUrl: String) {
        // The placeholder goes in first, so a blank URL, failed load or timeout leaves the default
        // image rather than an earlier avatar.
        binding.ivAvatar.setImageResource(R.drawable.ic_mine_dog)
        if (avatarUrl.isBlank()) return

        val avatarRequest = ImageRequest.Builder(context)
            .data(avatarUrl)
            .size(104)
            .allowHardware(false)
            .build()
        // Gives up after 2.5 seconds and yields null, so a slow avatar server cannot stall the
        // share.
        val avatarDrawable = withTimeoutOrNull(2_500L) {
            (ImageLoaderProvider.getImageLoader(context).execute(avatarRequest) as? SuccessResult)
                ?.drawable
        }
        if (avatarDrawable != null) {
            binding.ivAvatar.setImageDrawable(avatarDrawable)
        }
    }

    suspend fun drawShareContent(): Bitmap {
        val canvasWidth = ViewUtils.dpToPx(375)
        // A detached view has no layout pass, so it is measured at exactly 375dp wide with
        // unbounded height and laid out at that size; an attached view keeps its current layout.
        if (!isAttachedToWindow) {
            measure(
                View.MeasureSpec.makeMeasureSpec(canvasWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }

        val content = binding.shareContent
        // Throws IllegalStateException when the content still has zero size, instead of producing
        // an empty bitmap.
        check(content.width > 0 && content.height > 0) {
            "Growth share content has not been laid out"
        }

        // Render at a fixed 750px share image width.
        val scale = BITMAP_WIDTH.toFloat() / content.width
        // A 1125px-wide content gives a scale of about 0.667, so 3000px of height becomes 2000;
        // the height never drops below 1, because a bitmap needs positive dimensions.
        val canvasHeight = (content.height * scale).roundToInt().coerceAtLeast(1)
        // Drawing is recorded on the calling thread, where views may be touched, and only the
        // recorded Picture is replayed on the background dispatcher.
        val picture = Picture()
        val canvas = picture.beginRecording(BITMAP_WIDTH, canvasHeight)
        try {
            canvas.scale(scale, scale)
            content.draw(canvas)
        } finally {
            picture.endRecording()
        }
        return withContext(Dispatchers.Default) {
            Bitmap.createBitmap(
                BITMAP_WIDTH,
                canvasHeight,
                Bitmap.Config.ARGB_8888
            ).also { Canvas(it).drawPicture(picture) }
        }
    }

    /**
     * Emphasizes the number in [source]; with [numberSizeFactor] the surrounding label is
     * resized and recolored.
     */
    private fun highlightNumbers(
        source: String,
        numberSizeFactor: Float? = null,
        typeface: Typeface? = null,
        numberColor: Int? = null
    ): CharSequence {
        // No digit means no styling: the plain string is returned.
        val numberStart = source.indexOfFirst { it.isDigit() }
        if (numberStart < ZERO) return source

        // A minus sign directly before the first digit joins the number span, so "-5" is styled as
        // one value.
        val negativeSignStart = numberStart - 1
        val numberStartWithSign = if (
            negativeSignStart in source.indices &&
            source[negativeSignStart] == '-'
        ) {
            negativeSignStart
        } else {
            numberStart
        }
        val numberEndExclusive = source.indexOfLast { it.isDigit() } + 1
        return SpannableString(source).apply {
            // For "累计30个" the number spans indices 2 to 4; the label pieces 0 to 2 and 4 to 5 get
            // the size factor and the label color, and the number is bolded.
            if (numberSizeFactor != null) {
                val totalLabelColor =
                    context.getColor(R.color.growth_share_total_label)
                // Each label span is set only when text exists on that side of the number.
                if (numberStartWithSign > ZERO) {
                    setSpan(
                        RelativeSizeSpan(numberSizeFactor),
                        ZERO,
                        numberStartWithSign,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(totalLabelColor),
                        ZERO,
                        numberStartWithSign,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (numberEndExclusive < length) {
                    setSpan(
                        RelativeSizeSpan(numberSizeFactor),
                        numberEndExclusive,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(totalLabelColor),
                        numberEndExclusive,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Uses the typeface-based span from SpanUtils when a typeface is given, and otherwise
            // plain bold.
            setSpan(
                typeface?.let { SpanUtils.BoldTypefaceSpan(it) }
                    ?: StyleSpan(Typeface.BOLD),
                numberStartWithSign,
                numberEndExclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without a color the number keeps the text view's own color.
            if (numberColor != null) {
                setSpan(
                    ForegroundColorSpan(numberColor),
                    numberStartWithSign,
                    numberEndExclusive,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    companion object {
        private const val ZERO = 0

        /**
         * Output width in pixels regardless of screen density; drawShareContent scales the content
         * to reach it.
         */
        private const val BITMAP_WIDTH = 750
    }
}
