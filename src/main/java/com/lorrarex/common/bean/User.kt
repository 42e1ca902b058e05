/*
 * Holds a user's profile and account fields, each with a default so an instance can be built with
 * no arguments, and derives the vocabulary size from the two word counts.
 */
package com.lorrarex.common.bean

data class User(
    val id: Int = 0, //用户id
    val accountId: Int = 0,
    val nickName: String = "",
    val headImgUrl: String = "",
    val birthday: String = "",
    val sex: Int = 0,  //用户性别
    val identity: String? = null,
    val difficulty: Int = 0,
    val countryCode: String = "",
    val phoneNumber: String = "",
    val age: String = "",
    val test: Int = 0,   //是否是测试用户
    val courseEndTime: String? = null,  //会员到期时间

    val remark: String? = null,
    val notListenNum: Int? = null,
    val todayListenNum: Int? = null,
    val principleIntroduction: String? = null, //高度概括的学习原则
    val type: Int = 1,  //用户类型，初始默认为  1
    val valid: Int = 0,

    //双语字幕是否启用
    val bilingualSubtitleEnabled: Int = 0,

    //未验证的单词数量
    val unverifiedWordCount: Long = 0,
    //已验证的单词数量
    val verifiedWordCount: Long = 0
) {

    /**
     * 当前用户的词汇量
     */
    fun getVocabularySize(): Long {
        // Sums both counts whether or not the words are verified, so 120 unverified plus 80
        // verified gives 200.
        return unverifiedWordCount + verifiedWordCount
    }
}
