/*
 * Shows the signed-in user's growth record screen: reading-time and word achievement cards, a
 * mastery progress bar, a word-verification card, a four-series line chart with toggleable
 * legends, and WeChat image sharing. Data arrives through HomeViewModel state flows observed in
 * onCreateObserver, which cache the latest home page and growth record and push them into the bind
 * methods. Chart series visibility lives in four boolean flags that updateChartVisibility applies
 * to the data sets by fixed index, so showChart must build the sets in that order. Sharing needs
 * both cached beans, a QR URL from the view model, and an installed WeChat app. The three dialogs
 * are kept in fields so repeat taps never stack them and onDestroy can dismiss them.
 */
package com.lorrarex.home.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.lorrarex.common.utils.ToastUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.tabs.TabLayout
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.bean.User
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.dp2px
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.common.utils.setOnDebouncedClick
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.core.http.httpbase.ext.logError
import com.lorrarex.home.bean.GrowthCurveBean
import com.lorrarex.home.bean.GrowthRecordBean
import com.lorrarex.home.bean.HomePageBean
import com.lorrarex.home.bean.TodayAchievementBean
import com.lorrarex.home.databinding.ActivityGrowthRecordBinding
import com.lorrarex.home.databinding.DialogPortraitWechatShareBinding
import com.lorrarex.home.ui.dialog.GrowthReadTimeDialog
import com.lorrarex.home.ui.dialog.WechatShareDialog2
import com.lorrarex.home.ui.dialog.WordAchievementDialog
import com.lorrarex.home.ui.dialog.WordVerificationDialog
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.widget.GrowthShareContentView
import com.lorrarex.home.utils.WxShareHelper
import com.lorrarex.home.utils.HomeUiUtilsKt.userScopedKey
import com.lorrarex.home.widget.GrowthChartMarkerView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * 我的成长记录页。
 */
class GrowthRecordActivity : BaseActivity<ActivityGrowthRecordBinding, HomeViewModel>() {
    /**
     * Latest growth record and home page from the view model; both must be non-null before a share
     * image can be built.
     */
    internal var currentRecord: GrowthRecordBean? = null
    internal var currentHomePage: HomePageBean? = null

    /** 成就引导的最多展示次数。 */
    private var achievementPromptNum = 0
    /**
     * Held so achievementPagerState results can be routed to the open dialog; cleared by its
     * dismiss listener.
     */
    var wordAchievementDialog: WordAchievementDialog? = null
    /**
     * Today's achievement data, cached so the read-time dialog can be created with, or refreshed
     * to, the latest values.
     */
    private var timeAchievement: TodayAchievementBean? = null
    private var readTimeDialog: GrowthReadTimeDialog? = null
    private var shareDialog: WechatShareDialog2? = null
    /**
     * Per-series chart visibility toggled by the legend labels; the mastered-word series starts
     * hidden.
     */
    private var isWatchAnimationVisible = true
    private var isWordVisible = true
    private var isRecognizedVisible = true
    private var isMasterVisible = false

    /**
     * 按图例的选中状态刷新文字和图标颜色，未选中时统一置灰。
     */
    private fun updateLegendAppearance(view: TextView, checked: Boolean, tint: Int) {
        // Unchecked legends are drawn grey whatever their series color; checked ones use the
        // passed tint.
        val color = if (!checked) Color.parseColor("#CCCCCC")
        else tint
        view.isSelected = checked
        view.setTextColor(color)
        // mutate() gives this view its own drawable state, so tinting one legend icon does not
        // recolor other views sharing the same drawable.
        view.compoundDrawablesRelative.forEach { drawable ->
            drawable?.mutate()?.let { DrawableCompat.setTint(it, color) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Initial load: the home page feeds the achievement cards, and getStreak(true) matches the
        // first tab, "近30天", selected by default.
        viewModel.getHomePageAll()
        viewModel.getStreak(true)
    }



    /**
     * 用户详情驱动的首页内容。
     */
    internal fun bindAchievement(homePage: HomePageBean) {
        // Negative counts become 0, so the guide check in showWordAchievementDialog never passes
        // for them.
        achievementPromptNum = homePage.achievementPromptNum.coerceAtLeast(0)
        timeAchievement = homePage.todayAchievementDTO
        // An already open read-time dialog is refreshed in place rather than recreated.
        readTimeDialog?.updateAchievement(timeAchievement)
        val achievement = homePage.todayAchievementDTO

        // Seconds are rounded up to whole minutes: 61 s gives (61 + 59) / 60 = 2, 60 s gives 1, 0
        // or a negative value gives 0.
        binding.growthAchievement.tvAnimationTotal.text =
            "累计${((achievement?.totalReadTime ?: 0L).coerceAtLeast(0L) + 59L) / 60L}分钟"
        binding.growthAchievement.tvAnimationToday.text =
            "今日${((achievement?.todayReadTime ?: 0L).coerceAtLeast(0L) + 59L) / 60L}分钟"
        binding.growthAchievement.tvWordTotal.text = "累计${achievement?.historyReadWordNum ?: 0}个"
        binding.growthAchievement.tvWordToday.text = "今日${achievement?.todayReadWordNum ?: 0}个"
        // Prefers listenChoosePictureAccuracy, falls back to listenChoosePicture, then to 0 when
        // both are null.
        val achievementAccuracy = achievement?.listenChoosePictureAccuracy ?: achievement?.listenChoosePicture ?: 0

        binding.growthAchievement.tvListenAccuracy.text = "$achievementAccuracy"
        binding.growthAchievement.tvRecognizedTotal.text = "累计${achievement?.historyRecognizedWord ?: 0}个"
        binding.growthAchievement.tvRecognizedToday.text = "今日${achievement?.todayRecognizedWord ?: 0}个"
        binding.growthAchievement.tvMasterTotal.text = "累计${achievement?.historyMasteredWord ?: 0}个"
        binding.growthAchievement.tvMasterToday.text = "今日${achievement?.todayMasteredWord ?: 0}个"
    }

    @SuppressLint("SetTextI18n")
    internal fun bindGrowthRecord(record: GrowthRecordBean) {
        // Progress bar and chart are redrawn together each time a new record arrives, including
        // after a tab switch.
        bindMasterProgress(record)
        showChart(record.growthCurve)
    }

    private fun bindMasterProgress(record: GrowthRecordBean) {
        // Null or negative counts become 0 so the division below stays non-negative.
        val masteredWordNum = record.growthInfo?.masteredWordNum?.coerceAtLeast(0L) ?: 0L
        val targetWordNum = record.growthInfo?.needMasteredWordNum?.coerceAtLeast(0L) ?: 0L
        binding.tvMasterProgress.text = createProgressText(masteredWordNum, targetWordNum)
        // Scales to the bar's max: 30 mastered of 120 with max 100 gives 30 * 100 / 120 = 25; the
        // result is clamped so overshoot stays full, and a zero target shows an empty bar instead
        // of dividing by zero.
        binding.progressMaster.progress = if (targetWordNum > 0) {
            (masteredWordNum * binding.progressMaster.max / targetWordNum).toInt()
                .coerceIn(0, binding.progressMaster.max)
        } else {
            0
        }
    }

    /**
     * 仅在仍有待验证单词时展示验证卡。
     */
    internal fun bindWordVerification(user: User) {
        // Captures the binding once in a local for the lines below.
        val binding = this.binding
        val unverifiedWordCount = user.unverifiedWordCount.coerceAtLeast(0L)
        val verifiedWordCount = user.verifiedWordCount.coerceAtLeast(0L)
        // The total is verified plus unverified, so the text reads as verified out of all words.
        val totalWordCount = verifiedWordCount + unverifiedWordCount
        // The card is hidden once no unverified words remain, but its text and bar are still
        // updated.
        binding.clWordVerificationCard.setVisibleOrGone(unverifiedWordCount > 0)
        binding.tvWordVerificationProgress.text = createProgressText(verifiedWordCount, totalWordCount)
        // Same scaling as the mastery bar: 4 verified of 10 with max 100 gives 40; a zero total
        // gives 0.
        binding.progressWordVerification.progress = if (totalWordCount > 0) {
            (verifiedWordCount * binding.progressWordVerification.max / totalWordCount).toInt()
        } else {
            0
        }
    }

    /**
     * 生成“当前 / 总数”进度文本，总数部分使用 12sp 字号。
     */
    private fun createProgressText(current: Long, total: Long): SpannableString {
        // For current 3 and total 10 the text is "3 / 10" and the span covers the last 5
        // characters, " / 10"; the true flag makes 12 a dip-scaled size.
        val suffix = " / $total"
        return SpannableString("$current$suffix").also { text ->
            text.setSpan(
                AbsoluteSizeSpan(12, true),
                text.length - suffix.length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 将 yyyy-MM-dd 格式的日期转为 MM-dd，无法解析时原样返回。
     */
    internal fun formatDate(date: String): String {
        return try {
            // Formatters are created per call because SimpleDateFormat is not thread-safe; the
            // default locale decides digit rendering.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat: DateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
            // parse() is declared nullable in Kotlin, so a null result also returns the input
            // unchanged.
            val parsedDate: Date = inputFormat.parse(date) ?: return date
            outputFormat.format(parsedDate)
        } catch (exception: ParseException) {
            // Unparseable input is returned as is, so axis labels and markers still show
            // something.
            date
        }
    }

    private fun showChart(curve: GrowthCurveBean?) {
        // Every series is cut to the label count so no entry has an x index without a date label;
        // shorter series just end early.
        val labels = curve?.readDates ?: emptyList()
        val wordSeries = (curve?.readWordNums ?: emptyList()).take(labels.size)
        val masterSeries = (curve?.knownWordNums ?: emptyList()).take(labels.size)
        val recognizedSeries = (curve?.recognizedWordNums ?: emptyList()).take(labels.size)
        // Reading time is charted in minutes, rounded up the same way as the achievement cards.
        val timeSeries = (curve?.readTimes ?: emptyList()).take(labels.size).map { seconds ->
            ((seconds.coerceAtLeast(0L) + 59L) / 60L)
        }
        // With no labels or no values at all the chart is cleared, which shows the "没有数据" text set
        // in initChart.
        if (labels.isEmpty() || listOf(wordSeries, masterSeries, timeSeries, recognizedSeries).all { it.isEmpty() }) {
            binding.chart.clear()
            return
        }

        // A single point would give a zero-width axis; the ±0.5 range centers it. Otherwise the
        // axis spans index 0 to size - 1.
        binding.chart.xAxis.axisMinimum = if (labels.size == 1) -0.5f else 0f
        binding.chart.xAxis.axisMaximum = if (labels.size == 1) 0.5f else (labels.size - 1).toFloat()
        // The x value is an entry index, mapped back to its date label; fractional or out-of-range
        // values fall back to an empty string.
        binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return labels.getOrNull(
                    value.toInt()
                )?.let { formatDate(it) } ?: ""
            }
        }
        // Order matters: updateChartVisibility addresses these sets as 0 mastered, 1 listening
        // words, 2 watch time, 3 recognized. Word-count series on the right axis, word and time
        // series on the left.
        binding.chart.data = LineData(
            listOf(
                createDataSet(
                    toEntries(masterSeries),
                    "累计熟练掌握单词数",
                    Color.parseColor("#9652F1"),
                    YAxis.AxisDependency.RIGHT
                ),
                createDataSet(
                    toEntries(wordSeries),
                    "累计听力单词数",
                    Color.parseColor("#80D44D"),
                    YAxis.AxisDependency.LEFT
                ),
                createDataSet(
                    toEntries(timeSeries),
                    "累计完整观看时间",
                    Color.parseColor("#2489F6"),
                    YAxis.AxisDependency.LEFT
                ),
                createDataSet(
                    toEntries(recognizedSeries),
                    "累计认识单词数",
                    Color.parseColor("#F46B87"),
                    YAxis.AxisDependency.RIGHT
                )
            )
        )
        // The marker gets the same labels and date formatter as the x axis, and needs the chart
        // reference to position itself.
        binding.chart.marker = GrowthChartMarkerView(this, labels) { formatDate(it) }.also {
            it.chartView = binding.chart
        }
        // Applies the current toggles and recomputes axis maxima for the new data.
        updateChartVisibility()
    }

    private fun initChart() {
        // Touch stays on so tapping highlights a point and shows the marker, while drag, scale and
        // per-drag highlight are off so the chart never scrolls or zooms.
        binding.chart.run {
            setNoDataText("没有数据")
            setTouchEnabled(true)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            isHighlightPerDragEnabled = false
            setDrawBorders(false)
            description.isEnabled = false
            setDrawGridBackground(false)
            setBackgroundColor(Color.TRANSPARENT)
            setExtraLeftOffset(4f)
            setExtraRightOffset(4f)
            setExtraTopOffset(4f)
            setExtraBottomOffset(4f)
            // The built-in legend is hidden; the screen's own text views act as toggleable
            // legends.
            legend.isEnabled = false
            axisLeft.apply {
                textColor = Color.parseColor("#2489F6")
                setDrawAxisLine(true)
                axisLineColor = Color.parseColor("#2489F6")
                axisLineWidth = 2f
                setDrawGridLines(true)
                gridColor = Color.parseColor("#E7EEF6")
                setGridDashedLine(DashPathEffect(floatArrayOf(8f, 8f), 0f))
                // Both y axes force exactly 5 labels from 0 to the maximum set later by
                // maxChartValue.
                setLabelCount(5, true)
                axisMinimum = 0f
            }
            axisRight.apply {
                isEnabled = true
                textColor = Color.parseColor("#A368F3")
                setDrawAxisLine(true)
                axisLineColor = Color.parseColor("#A368F3")
                axisLineWidth = 2f
                setDrawGridLines(false)
                setLabelCount(5, true)
                axisMinimum = 0f
            }
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textColor = Color.parseColor("#29426C")
                setDrawAxisLine(false)
                setDrawGridLines(true)
                gridColor = Color.parseColor("#E7EEF6")
                setGridDashedLine(DashPathEffect(floatArrayOf(8f, 8f), 0f))
                // A granularity of 1 keeps x labels on whole indices, so each label maps to one
                // date.
                granularity = 1f
            }
            legend.form = Legend.LegendForm.CIRCLE
        }
        // Runs before any data exists, so only axis enablement and legend styling take effect
        // here.
        updateChartVisibility()
    }

    private fun createDataSet(
        entries: List<Entry>,
        label: String,
        color: Int,
        axisDependency: YAxis.AxisDependency
    ): LineDataSet {
        // Circles are off, so the circle color and radius matter only if circles are later
        // enabled; only the vertical highlight line is drawn when a point is tapped.
        return LineDataSet(entries, label).apply {
            this.axisDependency = axisDependency
            setDrawValues(false)
            setDrawCircles(false)
            setColor(color)
            setCircleColor(color)
            lineWidth = 2f
            circleRadius = 4f
            highLightColor = color
            setDrawFilled(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
            mode = LineDataSet.Mode.LINEAR
        }
    }

    /**
     * 按数据最大值向上取整出坐标轴上限，无数据时为 5。
     */
    private fun List<Float>.maxChartValue(): Float {
        // Rounds the largest value up to a step: 37 uses step 10 and gives 40, 85 uses step 20 and
        // gives 100, 230 uses step 100 and gives 300; empty, zero or negative data gives 5.
        val maxValue = maxOrNull()?.coerceAtLeast(0f) ?: 0f
        if (maxValue <= 0f) return 5f
        val step = when {
            maxValue <= 50f -> 10f
            maxValue <= 100f -> 20f
            else -> 100f
        }
        return ceil(maxValue / step) * step
    }

    private fun toEntries(values: List<Number>): List<Entry> {
        // X is the list index, lining each point up with its date label; negative values are drawn
        // as 0.
        return values.mapIndexed { index, value ->
            Entry(index.toFloat(), value.toFloat().coerceAtLeast(0f))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateChartVisibility() {
        val chartData = binding.chart.data
        // The indices below match the set order built in showChart; when no data is set, this
        // block is skipped.
        chartData?.dataSets?.let { dataSets ->
            dataSets.getOrNull(2)?.isVisible = isWatchAnimationVisible
            dataSets.getOrNull(1)?.isVisible = isWordVisible
            dataSets.getOrNull(0)?.isVisible = isMasterVisible
            dataSets.getOrNull(3)?.isVisible = isRecognizedVisible
            dataSets.forEach { dataSet -> dataSet.setDrawValues(dataSet.isVisible) }
            // Each y axis is scaled only to the visible series that depend on it, so hiding a
            // large series rescales the axis for the rest.
            listOf(binding.chart.axisLeft, binding.chart.axisRight).forEach { axis ->
                val visibleDataSets = dataSets.filter { dataSet ->
                    dataSet.isVisible && dataSet.axisDependency == axis.axisDependency
                }
                val values = visibleDataSets.flatMap { dataSet ->
                    (0 until dataSet.entryCount).map { dataSet.getEntryForIndex(it).y }
                }
                val maxValue = values.maxChartValue()
                axis.axisMaximum = maxValue
            }
        }
        // An axis is shown only while at least one of its series is on; the axis title views
        // follow the same state.
        binding.chart.axisLeft.isEnabled = isWatchAnimationVisible || isWordVisible
        binding.chart.axisRight.isEnabled = isMasterVisible || isRecognizedVisible
        // The right axis takes the recognized-word color while that series is on, otherwise the
        // mastered-word color.
        val rightAxisColor = if (isRecognizedVisible) Color.parseColor("#F46B87")
        else Color.parseColor("#9652F1")
        binding.chart.axisRight.textColor = rightAxisColor
        binding.chart.axisRight.axisLineColor = rightAxisColor
        binding.textView2.setTextColor(rightAxisColor)
        binding.textView.setVisibleOrGone(binding.chart.axisLeft.isEnabled)
        binding.textView2.setVisibleOrGone(binding.chart.axisRight.isEnabled)
        updateLegendAppearance(
            binding.tvWatchAnimation,
            isWatchAnimationVisible,
            Color.parseColor("#2489F6")
        )
        updateLegendAppearance(
            binding.tvLegendWord,
            isWordVisible,
            Color.parseColor("#80D44D")
        )
        updateLegendAppearance(
            binding.tvLegendMaster,
            isMasterVisible,
            Color.parseColor("#9652F1")
        )
        updateLegendAppearance(
            binding.tvLegendRecognized,
            isRecognizedVisible,
            Color.parseColor("#F46B87")
        )
        // Clears any highlight, since it may point at a series that was just hidden;
        // notifyDataSetChanged then recomputes ranges before the redraw.
        binding.chart.highlightValue(null)
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
    }

    /**
     * 用独立的分享布局生成成长分享图，图中包含当前页面图表卡片的截图。
     */
    private suspend fun createShareBitmap(qrUrl: String): Bitmap? {
        // Both beans come from the observers; sharing before either has loaded shows a "not ready"
        // toast and stops.
        val record = currentRecord
        val homePage = currentHomePage
        if (record == null || homePage == null) {
            ToastUtils.showToast(getString(R.string.growth_share_not_ready))
            return null
        }

        // A separate, unattached share layout composes record, home page, chart snapshot and QR
        // into one bitmap.
        val contentView = layoutInflater.inflate(
            R.layout.view_growth_share_content,
            null,
            false
        ) as GrowthShareContentView
        // The chart card is captured as currently drawn, so hidden series stay hidden in the
        // shared image.
        val chartBitmap = binding.chartCard.drawToBitmap()
        try {
            val shareBitmap = contentView.createGrowthShareBitmap(record, homePage, chartBitmap, qrUrl)
            if (shareBitmap == null) {
                ToastUtils.showToast(getString(R.string.wechat_share_failed))
            }
            // On null a failure toast is shown here, so callers just stop without a second
            // message.
            return shareBitmap
        } finally {
            // The snapshot is recycled once the share bitmap has been composed from it, including
            // when composition throws.
            chartBitmap.recycle()
        }
    }

    private fun sendGrowthImage(dialog: WechatShareDialog2, qrUrl: String, scene: Int) {
        // Runs in lifecycleScope, so leaving the screen cancels the work.
        lifecycleScope.launch {
            try {
                // A null bitmap ends the coroutine silently, since createShareBitmap has already
                // shown a toast, and the dialog stays open.
                val bitmap = createShareBitmap(qrUrl) ?: return@launch
                try {
                    WxShareHelper.registerApi(this@GrowthRecordActivity)
                    WxShareHelper.shareImageToWx(
                        this@GrowthRecordActivity,
                        bitmap,
                        scene
                    )
                } finally {
                    // The share bitmap is recycled after shareImageToWx returns, whether or not it
                    // succeeded.
                    bitmap.recycle()
                }
                // The share panel closes only after a successful send.
                dialog.dismiss()
            } catch (exception: CancellationException) {
                // Cancellation is rethrown so coroutine cancellation is not reported as a share
                // failure.
                throw exception
            } catch (exception: Exception) {
                logError("成长记录图片分享失败 ${exception::class.java.simpleName}")
                ToastUtils.showToast(getString(R.string.wechat_share_failed))
            }
        }
    }

    /**
     * 请求分享二维码后生成成长分享图并发送到微信。
     */
    private fun shareGrowthImage(dialog: WechatShareDialog2, scene: Int) {
        // Checks that WeChat is installed before requesting the QR, so no network call is made
        // when sharing cannot happen.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled) {
            ToastUtils.showToast(getString(R.string.wechat_share_unavailable))
            return
        }

        // The QR URL is trimmed; a null or blank URL counts as failure, as does a request error.
        viewModel.getGrowthShareQr(
            onSuccess = { data ->
                val qrUrl = data.shareImg?.trim() ?: ""
                if (qrUrl.isEmpty()) {
                    ToastUtils.showToast(getString(R.string.wechat_share_failed))
                } else {
                    sendGrowthImage(dialog, qrUrl, scene)
                }
            },
            onError = {
                ToastUtils.showToast(getString(R.string.wechat_share_failed))
            }
        )
    }

    /**
     * 弹出微信分享面板。
     */
    private fun showShareDialog() {
        // A tap while the panel is already showing does nothing.
        if (shareDialog?.isShowing == true) return

        val dialog = WechatShareDialog2(this) {
            Unit
        }
        shareDialog = dialog
        // Clears the field only if it still refers to this dialog, so a stale dismiss cannot wipe
        // a newer one.
        dialog.setOnDismissListener {
            if (shareDialog === dialog) shareDialog = null
        }
        dialog.show()
        // Looked up after show() so the dialog content exists; if the layout lacks the root, the
        // dialog is closed with a failure toast.
        val dialogView = dialog.findViewById<View>(R.id.portraitWechatShareRoot)
        if (dialogView == null) {
            dialog.dismiss()
            ToastUtils.showToast(getString(R.string.wechat_share_failed))
            return
        }
        DialogPortraitWechatShareBinding.bind(dialogView).apply {
            // Each target reports its own value to reportGrowthShare, then shares to scene 1, the
            // WeChat timeline, or scene 0, a chat session.
            shareTimeline.setOnDebouncedClick {
                viewModel.reportGrowthShare(3)
                shareGrowthImage(dialog, 1)
            }
            shareFriend.setOnDebouncedClick {
                viewModel.reportGrowthShare(2)
                shareGrowthImage(dialog, 0)
            }
        }
    }

    private fun showReadTimeDialog() {
        // Reuses the guard-and-clear pattern of the share dialog so only one read-time dialog
        // shows at a time.
        if (readTimeDialog?.isShowing == true) return

        readTimeDialog = GrowthReadTimeDialog(this, timeAchievement).also { dialog ->
            dialog.setOnDismissListener { readTimeDialog = null }
            dialog.show()
        }
    }

    private fun showWordAchievementDialog() {
        if (wordAchievementDialog?.isShowing == true) return

        // The guide count is stored per user; the guide shows while the count is below
        // achievementPromptNum, so a limit of 2 shows it on the first two openings.
        val key = userScopedKey("achievementGuideShowCount")
        val guideShowCount = SharedPrefsUtils.getInt2(0, key)
        val shouldShowGuide = guideShowCount < achievementPromptNum
        // Receives a reset-word handler and a callback that loads a page of achievements; results
        // return via achievementPagerState to showPage.
        val dialog = WordAchievementDialog(this, shouldShowGuide,
                GrowthRecordResetWordTest(viewModel),
                { status, pageIndex ->
                    viewModel.getInsistenceAchieved(status, pageIndex)
                })
        wordAchievementDialog = dialog.also {
            it.setOnDismissListener { wordAchievementDialog = null }
            it.show()
        }
        if (shouldShowGuide) {
            // 记录引导已展示的次数
            SharedPrefsUtils.putInt2(guideShowCount + 1, key)
        }
        // reload() is called after the dialog is shown and the guide count saved.
        dialog.reload()
    }


    override fun getLayoutId() = R.layout.activity_growth_record

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewObservable() {
        binding.ivBack.setOnClickThrottled { finish() }
        binding.ivShare.setOnClickThrottled {
            viewModel.reportGrowthShare(1)
            showShareDialog()
        }
        binding.ivHelp.setOnClickThrottled { showWordAchievementDialog() }
        // 扣除 15dp 后将宽度均分给 4 张成就卡片
        binding.growthAchievement.root.doOnLayout { view ->
            val cardWidth = ((view.width - dp2px(15)) / 4).coerceAtLeast(0)
            binding.growthAchievement.achievementCards.children.forEach { card ->
                card.updateLayoutParams<LinearLayout.LayoutParams> { width = cardWidth }
            }
        }
        /*累计完整观看时间卡片点击事件*/
        binding.growthAchievement.animationTimeCard.setOnClickThrottled { showReadTimeDialog() }

        binding.growthAchievement.ivReadTimeHelp.setOnClickThrottled { showReadTimeDialog() }

        // The verification prompt dialog shows for the first 5 taps per user; after that the tap
        // opens word review directly.
        binding.ivGoToVerifyWord.setOnClickThrottled {
            val key = userScopedKey("wordVerificationPromptShowCount")
            val showCount = SharedPrefsUtils.getInt2(0, key)
            if (showCount < 5) {
                WordVerificationDialog(
                    mActivity,
                    {
                        WordReviewActivity.start(mActivity, isFromCheckWord = true)
                    },
                    {
                    }
                ).show()
                // The count rises when the dialog is shown, whichever button is then pressed.
                SharedPrefsUtils.putInt2(showCount + 1, key)
            } else {
                WordReviewActivity.start(mActivity, isFromCheckWord = true)
            }
        }

        // Each legend toggles its own flag and re-applies all visibility, axis scaling and legend
        // styling.
        binding.tvWatchAnimation.setOnClickThrottled {
            isWatchAnimationVisible = !isWatchAnimationVisible
            updateChartVisibility()
        }
        binding.tvLegendWord.setOnClickThrottled {
            isWordVisible = !isWordVisible
            updateChartVisibility()
        }
        binding.tvLegendRecognized.setOnClickThrottled {
            isRecognizedVisible = !isRecognizedVisible
            updateChartVisibility()
        }
        binding.tvLegendMaster.setOnClickThrottled {
            isMasterVisible = !isMasterVisible
            updateChartVisibility()
        }
        // 近30天 / 全部 切换时间区间
        binding.tabDateRange.apply {
            // Tab 0 loads the last 30 days and tab 1 loads everything through getStreak's flag;
            // reselecting a tab does not reload.
            addTab(newTab().setText("近30天"))
            addTab(newTab().setText("全部"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.getStreak(tab.position == 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        // Chart styling runs last, once all listeners are attached.
        initChart()

    }

    override fun onCreateObserver() {
        // Error branches are intentionally empty, so failed loads keep whatever is on screen.
        observeState(viewModel.userDetailState) {
            onSuccess { bindWordVerification(it) }
            onError { _, _ -> }
        }
        observeState(viewModel.homePageAll) {
            onSuccess {
                // Cached before binding so a later share uses the same data now on screen.
                currentHomePage = it
                bindAchievement(it)
            }
            onError { _, _ -> }
        }
        observeState(viewModel.streakData) {
            onSuccess {
                currentRecord = it
                bindGrowthRecord(it)
            }
            onError { _, _ -> }
        }
        observeState(viewModel.achievementPagerState) {
            // Pages are forwarded only while the achievement dialog is open; otherwise the result
            // is dropped.
            onSuccess { wordAchievementDialog?.showPage(it) }
            onError { error -> }
        }
        observeState(viewModel.testState) {
            // Retest results and errors are handled by separate handler objects that get this
            // activity.
            onSuccess(GrowthRecordRetestStarter(this@GrowthRecordActivity))
            onError(GrowthRecordRetestError(this@GrowthRecordActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        // User detail is reloaded on every resume, so the verification card updates after
        // returning from word review.
        viewModel.getUserDetail()
    }

    override fun onDestroy() {
        // Open dialogs are dismissed before destruction so none outlives the activity window.
        shareDialog?.dismiss()
        shareDialog = null
        readTimeDialog?.dismiss()
        readTimeDialog = null
        wordAchievementDialog?.dismiss()
        wordAchievementDialog = null
        super.onDestroy()
    }

    companion object {
        /**
         * Starts the screen from any Context with no extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, GrowthRecordActivity::class.java))
    }
}
