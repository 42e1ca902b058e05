/*
 * Callback that passes a loaded user to the activity's word verification binding.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.bean.User

/** 绑定用户的词汇验证信息 */
class GrowthRecordBindUser(private val activity: GrowthRecordActivity) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.bindWordVerification(user)
    }
}
