/*
 * Describes a stored login account by its sid, an optional User and flat copies of the phone,
 * nickname and avatar. Each getter prefers the User's non-blank field and falls back to the flat
 * copy. getDisplayName goes one step further and builds a label from the phone's last four digits.
 * toUserSnapshot turns the account back into a User.
 */
package com.lorrarex.home.bean

import com.lorrarex.common.bean.User

data class LoginAccountBean(
    val sid: String = "",
    val user: User? = null,
    val phoneNumber: String = "",
    val nickName: String = "",
    val headImgUrl: String = ""
) {
    fun getDisplayPhone(): String = user?.phoneNumber?.takeIf { !it.isBlank() }
        ?: phoneNumber

    fun getDisplayName(): String {
        val rawName = user?.nickName?.takeIf { !it.isBlank() } ?: nickName
        if (!rawName.isBlank()) {
            return rawName
        }
        // Fall back to the last four digits of the phone number
        val phone = getDisplayPhone()
        val suffix = phone.takeLast(4)
        // A phone of 13800001234 yields 账号1234, while a blank phone yields the unnamed label.
        return if (!suffix.isBlank()) "账号$suffix" else "未命名账号"
    }

    fun getAvatarUrl(): String = user?.headImgUrl?.takeIf { !it.isBlank() }
        ?: headImgUrl

    fun getUserId(): Int = user?.id ?: 0

    fun toUserSnapshot(): User? {
        // An attached User is returned as it is, and the flat fields are ignored.
        user?.let { return it }
        val phone = getDisplayPhone()
        val name = getDisplayName()
        val headUrl = getAvatarUrl()
        return if (
            phone.isBlank() &&
            name.isBlank() &&
            headUrl.isBlank()
        ) {
            null
        } else {
            User(
                nickName = name,
                headImgUrl = headUrl,
                phoneNumber = phone
            )
        }
    }

    companion object {
        /**
         * Copies the User's nullable fields into the flat ones, using empty strings when they are
         * null.
         */
        fun fromUser(sid: String, user: User): LoginAccountBean {
            return LoginAccountBean(
                sid = sid,
                user = user,
                phoneNumber = user.phoneNumber ?: "",
                nickName = user.nickName ?: "",
                headImgUrl = user.headImgUrl ?: ""
            )
        }
    }
}
