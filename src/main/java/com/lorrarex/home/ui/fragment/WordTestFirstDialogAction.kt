/*
 * A no-argument callback whose invocation just calls DialogManager.handleDialogAction.
 */
package com.lorrarex.home.ui.fragment

import unnamed.DialogManager

/**
 * 单词测试首次弹窗的回调动作。
 */
internal object WordTestFirstDialogAction : Function0<Unit> {
    override fun invoke() {
        DialogManager.handleDialogAction()
    }
}
