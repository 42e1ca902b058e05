/*
 * Shows a dialog when reporting the answer fails. The dialog offers exit, which finishes the
 * activity, or retry, which submits the result again.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.core.http.httpbase.exception.HttpException
import com.lorrarex.home.ui.dialog.TwoButtonDialog

class ArticleDetailActivityOnCreateObserver92(
    private val activity: ArticleDetailActivity
) : Function1<HttpException, Unit> {
    override fun invoke(error: HttpException) {
        // A blank server message falls back to a fixed text that tells the user to check the
        // network.
        val message = if (error.message.isBlank()) "答题上报失败，请检查网络后重试" else error.message
        TwoButtonDialog(
            activity,
            message,
            "退出",
            "重试",
            ArticleDetailActivityOnCreateObserver92Exit(activity),
            ArticleDetailActivityOnCreateObserver92Retry(activity)
        ).show()
    }
}
