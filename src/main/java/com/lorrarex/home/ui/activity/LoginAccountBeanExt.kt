package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.LoginAccountBean

/**
 * The account's avatar as the account list reads it: the saved user's picture, else the one kept
 * with the account.
 */
val LoginAccountBean.avatarUrl: String
    get() = getAvatarUrl()
