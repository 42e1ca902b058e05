/*
 * Declares the home module's HTTP endpoints for Retrofit. Each method is a suspend function: the
 * trailing Continuation lets Retrofit run the call without blocking and resume the caller with the
 * parsed body. The Object return carries either that value or the suspension marker. Paths are
 * relative, so they resolve against the base url the service is built with. Most replies parse
 * into ZKResponse with a typed payload, and a few return a raw ResponseBody for the caller to
 * decode.
 */
package com.lorrarex.home.api;

import com.lorrarex.common.bean.User;
import com.lorrarex.common.http.ZKResponse;
import com.lorrarex.home.bean.AnimationShareDataBean;
import com.lorrarex.home.bean.AreaCodeBean;
import com.lorrarex.home.bean.ArticleBean;
import com.lorrarex.home.bean.ArticleCollectRespBean;
import com.lorrarex.home.bean.ArticleDetailBean;
import com.lorrarex.home.bean.ArticleFeedbackBean;
import com.lorrarex.home.bean.ArticleFeedbackReqBean;
import com.lorrarex.home.bean.ArticleListItemBean;
import com.lorrarex.home.bean.ArticlePageBean;
import com.lorrarex.home.bean.ArticleQuestionReportReqBean;
import com.lorrarex.home.bean.DeviceMembershipClaimBean;
import com.lorrarex.home.bean.EarReportReqBean;
import com.lorrarex.home.bean.GrowthRecordBean;
import com.lorrarex.home.bean.GrowthShareQrBean;
import com.lorrarex.home.bean.HomePageBean;
import com.lorrarex.home.bean.ReadAchievementBean;
import com.lorrarex.home.bean.ReadReportBean;
import com.lorrarex.home.bean.RedemptionEligibilityBean;
import com.lorrarex.home.bean.TeacherInfoBean;
import com.lorrarex.home.bean.UpdateInfo;
import com.lorrarex.home.bean.VideoLibraryTypesBean;
import com.lorrarex.home.bean.VipGoodsBean;
import com.lorrarex.home.bean.VipOrderBean;
import com.lorrarex.home.bean.WordAchievementPageBean;
import com.lorrarex.home.bean.WordCognitionReportReqBean;
import com.lorrarex.home.bean.WordDetailBean;
import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.bean.WordTestReportReqBean;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @description 首页模块请求接口
 */
public interface ZKHomeApi {

    /**
     * The reply comes back as a raw ResponseBody rather than a ZKResponse, so the caller parses
     * it.
     */
    @POST("word/test/report")
    Object reportWordTest(@Body WordTestReportReqBean wordTestReportReqBean, Continuation<? super ResponseBody> continuation);

    @GET("word/test/groups")
    Object getWordTestGroups(Continuation<? super ZKResponse<List<WordGroupBean>>> continuation);

    /**
     * There is no body parameter, so the POST carries an empty body; completeWordTest below works
     * the same way.
     */
    @POST("word/test/reset")
    Object resetWordTest(Continuation<? super ZKResponse<Object>> continuation);

    @POST("word/test/complete")
    Object completeWordTest(Continuation<? super ZKResponse<Object>> continuation);

    /**
     * limit is sent as a query parameter, so limit=20 becomes ?limit=20.
     */
    @GET("word/review/groups")
    Object getWordReviewGroups(@Query("limit") int limit, Continuation<? super ZKResponse<List<WordGroupBean>>> continuation);

    /**
     * The whole list is serialized as one array body, with one element per word report.
     */
    @POST("word/cognition/report")
    Object reportWordCognition(@Body List<WordCognitionReportReqBean> items, Continuation<? super ZKResponse<Object>> continuation);

    @GET("word/unverified/groups")
    Object getWordUnverifiedGroups(Continuation<? super ZKResponse<List<WordGroupBean>>> continuation);

    /**
     * The long id is written as decimal text in the wordId query parameter.
     */
    @GET("word/detail")
    Object getWordDetail(@Query("wordId") long wordId, Continuation<? super ZKResponse<WordDetailBean>> continuation);

    /**
     * pageNo and pageSize travel as query parameters, as in the other paged list calls below.
     */
    @GET("word/achievement")
    Object getWordAchievement(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, Continuation<? super ZKResponse<WordAchievementPageBean>> continuation);

    @GET("account/cancelAccount")
    Object cancelAccount(Continuation<? super ZKResponse<Object>> continuation);

    /**
     * The map is passed whole to the configured converter to form the body.
     */
    @POST("user/modify")
    Object modifyUser(@Body HashMap<String, Object> Map, Continuation<? super ZKResponse<Object>> continuation);

    @POST("share/report")
    Object reportShare(@Body HashMap<String, Object> Map, Continuation<? super ZKResponse<Object>> continuation);

    /**
     * Shares share/data with getAnimationShareData; this one sends no aid and parses a
     * GrowthShareQrBean.
     */
    @GET("share/data")
    Object getGrowthShareQr(Continuation<? super ZKResponse<GrowthShareQrBean>> continuation);

    /**
     * Uses the same path as getGrowthShareQr and differs by the aid query parameter and the
     * AnimationShareDataBean result.
     */
    @GET("share/data")
    Object getAnimationShareData(@Query("aid") long aid, Continuation<? super ZKResponse<AnimationShareDataBean>> continuation);

    @POST("ear/report")
    Object reportEar(@Body EarReportReqBean earReportReqBean, Continuation<? super ZKResponse<Object>> continuation);

    @GET("config/getCountryList")
    Object getCountryList(Continuation<? super ZKResponse<List<AreaCodeBean>>> continuation);

    @POST("user/uploadHeadImg")
    @Multipart
    Object uploadHeadImg(@Part MultipartBody.Part part, Continuation<? super ZKResponse<String>> continuation);

    /**
     * Each map entry becomes one query parameter, and the reply stays a raw ResponseBody.
     */
    @GET("sms/sendCode")
    Object sendCode(@QueryMap HashMap<String, String> Map, Continuation<? super ResponseBody> continuation);

    @POST("user/reg")
    Object register(@Body HashMap<String, String> Map, Continuation<? super ZKResponse<String>> continuation);

    /**
     * Login also returns a raw ResponseBody, so decoding the reply is up to the caller.
     */
    @POST("account/login")
    Object phoneLogin(@Body HashMap<String, String> Map, Continuation<? super ResponseBody> continuation);

    @POST("cdkey/doudian/write-off")
    Object redeemCode(@Body HashMap<String, String> Map, Continuation<? super ZKResponse<Object>> continuation);

    /**
     * The eligibility, regex and redeem calls share the cdkey write-off path prefix, and the regex
     * comes back as a String.
     */
    @GET("cdkey/doudian/write-off/eligibility")
    Object getRedemptionEligibility(Continuation<? super ZKResponse<RedemptionEligibilityBean>> continuation);

    @GET("cdkey/doudian/write-off/regex")
    Object getRedemptionCodeRegex(Continuation<? super ZKResponse<String>> continuation);

    @GET("ear/article/recommend/list")
    Object getEarArticleRecommendList(Continuation<? super ZKResponse<List<ArticleListItemBean>>> continuation);

    @GET("library/article/list")
    Object getLibraryArticleList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, Continuation<? super ZKResponse<ArticlePageBean>> continuation);

    /**
     * All four values are query parameters; a null vocabularyLevel is left out of the url, because
     * Retrofit skips null query values.
     */
    @GET("library/animation/list")
    Object getLibraryAnimationList(@Query("animationThemeId") long animationThemeId, @Query("vocabularyLevel") String vocabularyLevel, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, Continuation<? super ZKResponse<ArticlePageBean>> continuation);

    @GET("article/library/types")
    Object getVideoLibraryTypes(Continuation<? super ZKResponse<VideoLibraryTypesBean>> continuation);

    @GET("homePage/readHistory/list")
    Object getReadHistoryList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, Continuation<? super ZKResponse<ArticlePageBean>> continuation);

    @GET("homePage/recommend/list")
    Object getRecommendList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, Continuation<? super ZKResponse<ArticlePageBean>> continuation);

    /**
     * A POST with no body, whose claim result parses into a DeviceMembershipClaimBean.
     */
    @POST("homePage/claimDeviceSevenDayMembership")
    Object claimDeviceSevenDayMembership(Continuation<? super ZKResponse<DeviceMembershipClaimBean>> continuation);

    @GET("homePage/getTeacherInfo")
    Object getTeacherInfo(Continuation<? super ZKResponse<TeacherInfoBean>> continuation);

    @GET("goods/applist")
    Object getVipGoodsList(Continuation<? super ZKResponse<List<VipGoodsBean>>> continuation);

    /**
     * Order fields go in the query string of a GET, one parameter per map entry, not in a body.
     */
    @GET("pay/wx/app/createOrder")
    Object createVipOrder(@QueryMap HashMap<String, String> Map, Continuation<? super ZKResponse<VipOrderBean>> continuation);

    /**
     * Posts the map as its body and parses UpdateInfo from the reply.
     */
    @POST("config/appUpdateInfo")
    Object getAppVersion(@Body HashMap<String, String> Map, Continuation<? super ZKResponse<UpdateInfo>> continuation);

    @POST("article/feedback")
    Object submitArticleFeedback(@Body ArticleFeedbackReqBean feedbackReqBean, Continuation<? super ZKResponse<ArticleFeedbackBean>> continuation);

    @POST("read/question/report")
    Object reportArticleQuestion(@Body ArticleQuestionReportReqBean reportBean, Continuation<? super ZKResponse<Object>> continuation);

    /**
     * The posted map's entries form the report, and the reply parses as a ReadReportBean.
     */
    @POST("read/report")
    Object reportRead(@Body HashMap<String, Object> Map, Continuation<? super ZKResponse<ReadReportBean>> continuation);

    /**
     * aid and type are both query parameters, as in ?aid=7&type=1.
     */
    @GET("read/achievement")
    Object getReadAchievement(@Query("aid") long aid, @Query("type") int type, Continuation<? super ZKResponse<ReadAchievementBean>> continuation);

    @GET("homePage/all")
    Object getHomePageAll(Continuation<? super ZKResponse<HomePageBean>> continuation);

    /**
     * Pages with a single page parameter instead of the pageNo and pageSize pair used elsewhere.
     */
    @GET("article/list")
    Object getArticleList(@Query("page") int page, Continuation<? super ZKResponse<List<ArticleBean>>> continuation);

    /**
     * articleId goes in the query; getContinueArticleDetail below uses the same result type with
     * no parameters.
     */
    @GET("article/detail")
    Object getArticleDetail(@Query("articleId") long articleId, Continuation<? super ZKResponse<ArticleDetailBean>> continuation);

    @GET("article/continue")
    Object getContinueArticleDetail(Continuation<? super ZKResponse<ArticleDetailBean>> continuation);

    @POST("article/collect")
    Object collectArticle(@Body HashMap<String, Object> Map, Continuation<? super ZKResponse<ArticleCollectRespBean>> continuation);

    @GET("growth/getRecord")
    Object getGrowthRecord(@Query("type") int type, Continuation<? super ZKResponse<GrowthRecordBean>> continuation);

    @GET("user/getDetail")
    Object getDetail(Continuation<? super ZKResponse<User>> continuation);

    /**
     * The order list comes back raw as a ResponseBody.
     */
    @GET("order/list")
    Object getOrderList(Continuation<? super ResponseBody> continuation);

    /**
     * The four named parts are RequestBody values sent under their given names. Each element of
     * recordingOssKeyList is an unnamed part that must name itself, and the reply is a Long.
     */
    @POST("read/uploadRecording")
    @Multipart
    Object uploadReadRecording(@Part("articleId") RequestBody requestBody, @Part List<MultipartBody.Part> recordingOssKeyList, @Part("format") RequestBody requestBody2, @Part("score") RequestBody requestBody3, @Part("scoreList") RequestBody requestBody4, Continuation<? super ZKResponse<Long>> continuation);

    /**
     * Sends one self-named part and gets an Integer back inside ZKResponse.
     */
    @POST("read/readingScore")
    @Multipart
    Object readingScore(@Part MultipartBody.Part part, Continuation<? super ZKResponse<Integer>> continuation);

}
