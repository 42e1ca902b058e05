/*
 * Names each home-module response as a ZKResponse of its payload type.
 */
package com.lorrarex.home.bean

import com.lorrarex.common.http.ZKResponse

/**
 * 首页模块接口返回类型（与 ZKHomeApi 中对应方法的返回一致）
 */
typealias AnimationShareDataResponse = ZKResponse<AnimationShareDataBean>
typealias ArticleDetailResponse = ZKResponse<ArticleDetailBean>
/**
 * Aliases of the same type are interchangeable, so this is the very type ArticleDetailResponse
 * names.
 */
typealias ContinueArticleDetailResponse = ZKResponse<ArticleDetailBean>
typealias CountryListResponse = ZKResponse<List<AreaCodeBean>>
typealias GrowthRecordResponse = ZKResponse<GrowthRecordBean>
typealias GrowthShareQrResponse = ZKResponse<GrowthShareQrBean>
/**
 * An Any payload leaves the data untyped; callers can rely only on the code and the message.
 */
typealias RedeemCodeResponse = ZKResponse<Any>
typealias RegisterResponse = ZKResponse<String>
typealias ReportEarResponse = ZKResponse<Any>
