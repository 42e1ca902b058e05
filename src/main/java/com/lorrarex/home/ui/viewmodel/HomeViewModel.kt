/*
 * Home-screen view model: each public method gathers parameters, calls an endpoint from
 * HomeApiProvider.getHomeApi() or a helper, and hands the call to launchRequest,
 * launchRequestWithState or request together with the flow or callbacks that receive the result.
 * MutableStateFlow fields hold the latest result for a screen, and several fetches clear theirs to
 * null before launching. The EventBusHub shared flows carry one-off results such as report
 * replies. Some successful fetches also write to SharedPrefsUtils or preload images before the
 * result is posted. The companion holds the growth-record range codes, response-body text reading,
 * and builders that turn order JSON into an OrderPageBean.
 */
package com.lorrarex.home.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import eventbus.EventBusHub
import request.launchRequest
import request.launchRequestWithState
import com.lorrarex.common.base.viewmodel.EmptyViewModel2
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.base.viewmodel.request
import com.lorrarex.common.bean.User
import com.lorrarex.common.http.aes.ResponseDecoder
import com.lorrarex.common.imageloader.preloadImages
import com.lorrarex.common.utils.JsonUtils
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.core.http.HttpResult
import com.lorrarex.core.http.httpbase.HttpResult as RequestState
import com.lorrarex.core.http.httpbase.exception.HttpException
import com.lorrarex.core.http.httpbase.ext.LogLevel
import com.lorrarex.core.http.httpbase.ext.ViewUtils
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.AnimationShareDataBean
import com.lorrarex.home.bean.AreaCodeBean
import com.lorrarex.home.bean.ArticleDetailBean
import com.lorrarex.home.bean.ArticleFeedbackBean
import com.lorrarex.home.bean.ArticleListItemBean
import com.lorrarex.home.bean.ArticlePageBean
import com.lorrarex.home.bean.GrowthRecordBean
import com.lorrarex.home.bean.GrowthShareQrBean
import com.lorrarex.home.bean.HomePageBean
import com.lorrarex.home.bean.LoginResultBean
import com.lorrarex.home.bean.OrderBean
import com.lorrarex.home.bean.OrderPageBean
import com.lorrarex.home.bean.ReadAchievementBean
import com.lorrarex.home.bean.ReadReportBean
import com.lorrarex.home.bean.RedemptionEligibilityBean
import com.lorrarex.home.bean.SmsCodeBean
import com.lorrarex.home.bean.TeacherInfoBean
import com.lorrarex.home.bean.UpdateInfo
import com.lorrarex.home.bean.VipGoodsBean
import com.lorrarex.home.bean.VipOrderBean
import com.lorrarex.home.bean.WordAchievementPageBean
import com.lorrarex.home.bean.WordCognitionReportReqBean
import com.lorrarex.home.bean.WordDetailBean
import com.lorrarex.home.bean.WordGroupBean
import com.lorrarex.home.bean.WordTestReportResultBean
import com.lorrarex.home.bean.wordOptionPreloadUrls
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

class HomeViewModel : ZKBaseViewModel<EmptyViewModel2>() {
    @JvmField
    val homeData = MutableStateFlow<RequestState<User>?>(null)
    val bannerData = MutableStateFlow<Any?>(null)
    val recordData = MutableStateFlow<RequestState<WordAchievementPageBean>?>(null)
    val historyData = MutableStateFlow<RequestState<List<VipGoodsBean>>?>(null)
    val syncData = MutableStateFlow<RequestState<OrderPageBean>?>(null)
    val userDetailState = MutableStateFlow<RequestState<User>?>(null)
    /**
     * Flows built by EventBusHub.create are MutableSharedFlow, which has no value property, so
     * unlike the state fields they cannot be reset to null before a request.
     */
    val shelfState: MutableSharedFlow<RequestState<VipOrderBean>> = EventBusHub.create()
    val homePageAll = MutableStateFlow<RequestState<HomePageBean>?>(null)
    val planData = MutableStateFlow<RequestState<TeacherInfoBean>?>(null)
    val courseData = MutableStateFlow<Any?>(null)
    val studyData = MutableStateFlow<RequestState<List<AreaCodeBean>>?>(null)
    private val extraState = MutableStateFlow<Any?>(null)
    val articleData = MutableStateFlow<Any?>(null)
    val listenPlayArticles: MutableSharedFlow<RequestState<List<ArticleListItemBean>>> = EventBusHub.create()
    val syncState = EventBusHub.create<Any?>()
    val rankData = MutableStateFlow<Any?>(null)
    val headImgUpload = MutableStateFlow<RequestState<String>?>(null)
    val progressData = MutableStateFlow<RequestState<ArticlePageBean>?>(null)
    @JvmField
    val feedbackState: MutableSharedFlow<RequestState<ArticleFeedbackBean>> = EventBusHub.create()
    val streakData = MutableStateFlow<RequestState<GrowthRecordBean>?>(null)
    val vipData = MutableStateFlow<Any?>(null)
    val readSecondary: MutableSharedFlow<RequestState<ReadReportBean>> = EventBusHub.create()
    val readReport: MutableSharedFlow<RequestState<ReadReportBean>> = EventBusHub.create()
    @JvmField
    val logState: MutableSharedFlow<RequestState<Any>> = EventBusHub.create()
    val eventState = EventBusHub.create<Any?>()
    val growthShareReport: MutableSharedFlow<RequestState<Any>> = EventBusHub.create()
    private val tempState = MutableStateFlow<Any?>(null)
    val cardData = EventBusHub.create<Any?>()
    private val localState = MutableStateFlow<Any?>(null)
    val wordCognitionReport: MutableSharedFlow<RequestState<Any>> = EventBusHub.create()
    val rewardData = MutableStateFlow<RequestState<List<WordGroupBean>>?>(null)

    /** 多套词汇测试题 */
    val wordTestGroups = MutableStateFlow<RequestState<List<WordGroupBean>>?>(null)
    val bannerState = MutableStateFlow<Any?>(null)
    val sessionState: MutableSharedFlow<RequestState<ReadAchievementBean>> = EventBusHub.create()
    val examState: MutableSharedFlow<RequestState<AnimationShareDataBean>> = EventBusHub.create()
    val reportState: MutableSharedFlow<RequestState<ArticleDetailBean>> = EventBusHub.create()
    val noticeData = MutableStateFlow<Any?>(null)
    val tipData = MutableStateFlow<RequestState<ArticleDetailBean>?>(null)
    val testState: MutableSharedFlow<RequestState<String>> = EventBusHub.create()
    val codeHintData = MutableStateFlow<Any?>(null)
    @JvmField
    val appInfoReport: MutableSharedFlow<RequestState<UpdateInfo>> = EventBusHub.create()
    val configData = MutableStateFlow<Any?>(null)
    val spokenState: MutableSharedFlow<RequestState<WordTestReportResultBean>> = EventBusHub.create()
    @JvmField
    val redemptionCodeRegex = MutableStateFlow<RequestState<String>?>(null)
    val lessonState: MutableSharedFlow<RequestState<String>> = EventBusHub.create()
    val messageState = EventBusHub.create<Any?>()
    val noticeState = EventBusHub.create<Any?>()
    /**
     * Nullable handle to a launched coroutine; it starts as null and no method shown here assigns
     * it.
     */
    var pageSource: Job? = null

    /** 短信验证码与登录结果 */
    @JvmField
    val smsCodeState = MutableStateFlow<RequestState<SmsCodeBean>?>(null)
    @JvmField
    val loginState = MutableStateFlow<RequestState<LoginResultBean>?>(null)

    /** The login screen reads the regex result under this name. */
    @JvmField
    val redemptionRegexState = redemptionCodeRegex

    /** 兑换资格（首页自动兑换前查询） */
    @JvmField
    val eligibilityState: MutableSharedFlow<RequestState<RedemptionEligibilityBean>> = EventBusHub.create()

    /** 随身听推荐列表 */
    val shareState = MutableStateFlow<RequestState<List<ArticleListItemBean>>?>(null)

    /** 成长记录页的单词成就分页 */
    val achievementPagerState = MutableStateFlow<RequestState<WordAchievementPageBean>?>(null)

    /** 单词详情；feedbackJob 是正在提交的纠错反馈 */
    @JvmField
    val wordDetailState: MutableSharedFlow<RequestState<WordDetailBean>> = EventBusHub.create()
    @JvmField
    var feedbackJob: Job? = null

    /**
     * Clearing the state to null first means collectors see a change even when the new result
     * compares equal to the old one.
     */
    fun getHomePageAll() {
        homePageAll.value = null
        launchRequestWithState({
            HomeApiProvider.getHomeApi().getHomePageAll().apply {
                if (isSuccess) {
                    // Saved only on success: a user flag of 1 stores true, while any other value,
                    // or a null user or responseData, stores false.
                    SharedPrefsUtils.putBoolean(
                        "bilingualSubtitleEnabled",
                        responseData?.user?.bilingualSubtitleEnabled == 1
                    )
                }
            }
        }, homePageAll)
    }

    /**
     * Clears userDetailState, then fetches the user detail; on success the returned user is also
     * saved through SharedPrefsUtils.putUser.
     */
    fun getUserDetail() {
        userDetailState.value = null
        launchRequestWithState({
            HomeApiProvider.getHomeApi().getDetail().apply {
                if (isSuccess) {
                    SharedPrefsUtils.putUser(responseData)
                }
            }
        }, userDetailState)
    }

    /**
     * 拉取词汇测试题，成功后预加载选项图片
     */
    fun getWordTestGroups(context: Context) {
        // Cleared first so that a refetch emits again even if the groups are unchanged.
        wordTestGroups.value = null
        launchRequestWithState({
            HomeApiProvider.getHomeApi().getWordTestGroups().apply {
                if (isSuccess) {
                    // Option images of the first 10 questions are preloaded per fetch.
                    val urls = responseData.orEmpty().wordOptionPreloadUrls(count = 10)
                    preloadImages(context, urls)
                }
            }
        }, wordTestGroups, true)
    }

    /**
     * The list goes to a shared flow, so nothing is cleared before the request.
     */
    fun getListenPlayArticleList() {
        launchRequest({
            HomeApiProvider.getHomeApi().getEarArticleRecommendList()
        }, listenPlayArticles)
    }
    /**
     * 获取兑换码格式的正则
     */
    fun getRedemptionCodeRegex() {
        // Unlike getHomePageAll, the state is not cleared to null before this request.
        launchRequestWithState({
            HomeApiProvider.getHomeApi().getRedemptionCodeRegex()
        }, redemptionCodeRegex)
    }

    /** 首页拉取兑换码正则，与登录页相同 */
    fun fetchRedemptionCodeRegex() = getRedemptionCodeRegex()

    /**
     * The version code is read from the calling Activity's own package and sent along with the
     * fixed platform value "android".
     */
    fun reportAppVersion(context: Activity) {
        // 对版本号进行上报
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // On API 28 and above longVersionCode is used; older devices fall back to the Int
        // versionCode. Either way the number is sent as text, for example 57 becomes "57".
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            packageInfo.versionCode.toString()
        }
        val subMap = hashMapOf(
            "versionCode" to versionCode,
            "platform" to "android"
        )
        launchRequest({
            HomeApiProvider.getHomeApi().getAppVersion(subMap)
        }, appInfoReport)
    }

    data class LoginData(val sid: String? = null, val doudianWriteOffStatus: String? = null)

    /**
     * 成长曲线页面的分享上报
     */
    fun reportGrowthShare(action: Int) {
        /**
         * The module is fixed at 1; only the action value comes from the caller.
         */
        val subMap = hashMapOf<String, Any>(
            "module" to 1,
            "action" to action,
            "remark" to "\u6210\u957f\u66f2\u7ebf\u9875\u9762"
        )
        launchRequest({
            HomeApiProvider.getHomeApi().reportShare(subMap)
        }, growthShareReport)
    }

    /**
     * 上报随身听收听时长；结果不回传页面
     */
    fun reportEar(articleId: Long, hearTime: Int) {
        // The success callback is an empty lambda, so the result of the listen-time report reaches
        // no flow.
        request(ReportEarContinuation(articleId, hearTime), {})
    }

    /**
     * 阅读的打点上报
     */
    fun reportRead(
        articleId: Long,//文章的id
        level: Int,//阅读上报等级
        progress: Int,//阅读进度
        animationProgress: Int,//动画进度
        readTime: Int,//阅读时长
        isReread: Int,//是否复读
        readHistoryId: Long,//阅读记录 id
        subtitleType: Int,//字幕类型
        pageStayTime: Int = 0//页面停留时长，仅 level 为 1 时上报
    ) {
        // Every value is boxed into Any so that pageStayTime can be added to the same map later.
        val subMap = hashMapOf<String, Any>(
            "articleId" to articleId,
            "level" to level,
            "progress" to progress,
            "animationProgress" to animationProgress,
            "readTime" to readTime,
            "isReread" to isReread,
            "readHistoryId" to readHistoryId,
            "subtitleType" to subtitleType
        )
        // pageStayTime is added only for level 1; for any other level it is left out even when the
        // caller passes a value.
        if (level == 1) {
            subMap["pageStayTime"] = pageStayTime
        }
        // The full map is logged before sending.
        ViewUtils.log(
            LogLevel.D,
            "JetpackMvvm",
            subMap.toString()
        )
        // Both branches send the same map to the same endpoint and differ only in their target:
        // level 1 results go to readReport, while any other level, for example 2, goes to
        // readSecondary with the extra true argument.
        if (level == 1) {
            launchRequest({
                HomeApiProvider.getHomeApi().reportRead(subMap)
            }, readReport)
        } else {
            launchRequest({
                HomeApiProvider.getHomeApi().reportRead(subMap)
            }, readSecondary, true)
        }
    }

    fun reportWordCognition(list: List<WordCognitionReportReqBean>) {
        // An empty list returns before any request, so wordCognitionReport gets no emission at
        // all.
        if (list.isEmpty()) {
            return
        }
        launchRequest({
            val response = HomeApiProvider.getHomeApi().reportWordCognition(list)
            // 沿用上报结果的状态，数据固定为 "success"
            object : HttpResult<Any>() {
                override val responseCode: Int get() = response.responseCode

                override val responseData: Any get() = "success"

                override val responseMsg: String get() = response.responseMsg

                override val isSuccess: Boolean get() = response.isSuccess
            }
        }, wordCognitionReport, true)
    }

    /**
     * 上传头像
     *
     * @param file 文件
     */
    fun uploadHeadImg(file: File) {
        // Starts empty; after this block it holds a MIME type, or null when none was found.
        var fileType: String? = ""
        val name = file.name
        // An empty file name skips every detection step and ends at the image/jpeg default further
        // down.
        if (!TextUtils.isEmpty(name)) {
            val fileName = name.lowercase(Locale.getDefault())
            if (fileName.isNotEmpty()) {
                val idx = fileName.lastIndexOf('.')
                // The extension needs a dot followed by at least one character: "photo.jpg" gives
                // "jpg", while "photo." or "photo" leave fileType empty.
                if (idx > -1 && (idx + 1) < fileName.length) {
                    fileType = fileName.substring(idx + 1)
                }
            }
            if (!TextUtils.isEmpty(fileType)) {
                val mimeTypeMap = MimeTypeMap.getSingleton()
                // The platform map may return null for an extension it does not know, which lets
                // the name-based fallbacks below take over.
                fileType = mimeTypeMap.getMimeTypeFromExtension(fileType)
            } else {
                fileType = null
            }
            Log.i("TAG", "url:$name type:$fileType")
            // The fallbacks apply only when no MIME type was found, and they check the file name's
            // ending; no dot is required.
            if (fileType.isNullOrEmpty() && name.endsWith("aac")) {
                fileType = "audio/aac"
            } else if (fileType.isNullOrEmpty() && name.endsWith("mp3")) {
                fileType = "audio/mpeg"
            } else if (fileType.isNullOrEmpty() && name.endsWith("wav")) {
                fileType = "audio/x-wav"
            } else if (fileType.isNullOrEmpty() && name.endsWith("jpg") ||
                fileType.isNullOrEmpty() && name.endsWith("jpeg")
            ) {
                fileType = "image/jpeg"
            } else if (fileType.isNullOrEmpty() && name.endsWith("png")) {
                fileType = "image/png"
            }
        }
        // Any type still null or blank, including every empty-name case, becomes image/jpeg.
        fileType = if (!fileType.isNullOrBlank()) fileType else "image/jpeg"
        // toMediaTypeOrNull yields null for a malformed type string, in which case the body is
        // built without a media type.
        val parse = fileType.toMediaTypeOrNull()
        val requestBody = file.asRequestBody(parse)
        // The part is sent under the form field "file" with the original file name.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        launchRequestWithState({
            HomeApiProvider.getHomeApi().uploadHeadImg(part)
        }, headImgUpload, true)
    }

    /**
     * 我的订单
     */
    fun fetchOrderList() {
        launchRequest({ FetchOrderList(this).invoke() }, syncData)
    }

    /**
     * 成长记录：true 为近30天，false 为全部
     */
    fun getStreak(recent: Boolean) {
        // true sends range code 1 and false sends 2 to getGrowthRecord.
        launchRequest({ getGrowthRecord(if (recent) GROWTH_RANGE_RECENT else GROWTH_RANGE_ALL) }, streakData)
    }

    /**
     * 重新测试：重置单词测试，结果发到 testState
     */
    fun resetWordTest() {
        launchRequest(ResetWordTestContinuation(null), testState, true)
    }

    /**
     * 成长记录页单词成就弹窗的分页
     */
    fun getInsistenceAchieved(pageNo: Int, pageSize: Int) {
        // Cleared first so the dialog also hears a page equal to the previous one.
        achievementPagerState.value = null
        launchRequest(WordAchievementRequest(pageNo, pageSize, null), achievementPagerState)
    }

    /**
     * 成长分享二维码
     */
    fun getGrowthShareQr(onSuccess: (GrowthShareQrBean) -> Unit, onError: (HttpException) -> Unit) {
        // Callback style: the QR result goes straight to onSuccess or onError rather than to a
        // flow.
        request({ getGrowthShareQr() }, onSuccess, onError)
    }

    /**
     * 动画分享数据，结果发到 examState；分享弹窗关闭时取消
     */
    fun animationsShare(aid: Long): Job {
        // Returns the Job that launchRequest gives back, so the caller holds the handle for this
        // request.
        return launchRequest({ getAnimationShareData(aid) }, examState)
    }

    companion object {
        /** growth/getRecord 的 type：近30天、全部 */
        const val GROWTH_RANGE_RECENT = 1
        const val GROWTH_RANGE_ALL = 2

        /**
         * 响应体转文本
         */
        fun readResponseBody(body: ResponseBody): String = body.readResponseBody()

        /**
         * Both functions would otherwise compile to readResponseBody(ResponseBody) on the JVM, so
         * the extension is given a different JVM name to avoid the signature clash.
         */
        @JvmName("readBodyText")
        private fun ResponseBody.readResponseBody(): String {
            // use closes the body even if reading or decoding throws; the body text can only be
            // read once.
            return use { rb ->
                ResponseDecoder.decode(rb.string()).orEmpty()
            }
        }

        @Suppress("UNUSED")
        private fun parseOrderList(array: JSONArray): ArrayList<OrderBean> {
            val list = ArrayList<OrderBean>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val bean = runCatching {
                    // Any Gson exception is caught by runCatching and turned into null, so one bad
                    // item never aborts the loop.
                    JsonUtils.gson.fromJson(item.toString(), OrderBean::class.java) as OrderBean
                }.getOrNull()
                if (bean != null) {
                    list.add(bean)
                }
            }
            return list
        }

        @Suppress("UNUSED")
        fun buildOrderPage(array: JSONArray): OrderPageBean {
            val list = parseOrderList(array)
            return OrderPageBean(
                list.size,
                1,
                maxOf(list.size, 20),
                list
            )
        }

        @Suppress("UNUSED")
        fun parseOrderPage(json: JSONObject): OrderPageBean {
            // A direct Gson mapping of the whole object is tried first; it becomes null if mapping
            // fails.
            val directBean = runCatching {
                JsonUtils.gson.fromJson(json.toString(), OrderPageBean::class.java) as OrderPageBean
            }.getOrNull()
            // The keys are tried in order and the first one holding an array wins; if none does,
            // the list from the direct mapping is used, or an empty list.
            val arrayKeys = arrayOf("list", "records", "rows", "items", "data")
            val list = arrayKeys
                .firstNotNullOfOrNull { key -> json.optJSONArray(key) }
                ?.let { parseOrderList(it) }
                ?: directBean?.list.orEmpty()
            // When the direct mapping worked but no items were found anywhere, that mapped page is
            // returned unchanged.
            if (directBean != null && list.isEmpty()) {
                return directBean
            }
            // Each field falls back through alternative keys and then a default. For example,
            // {"records":[a,b,c],"current":2} gives total 3, page 2 and page size 20.
            return OrderPageBean(
                json.optInt("total", json.optInt("totalCount", json.optInt("count", list.size))),
                json.optInt("pageNo", json.optInt("page", json.optInt("current", 1))),
                json.optInt("pageSize", json.optInt("size", json.optInt("limit", maxOf(list.size, 20)))),
                list
            )
        }
    }
}
