/*
 * Builds a share link with all four fields empty.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.ui.dialog.WechatShareDialog

/** 分享参数（均为空字符串） */
suspend fun growthRecordShareParams(): WechatShareDialog.Link {
    return WechatShareDialog.Link("", "", "", "")
}
