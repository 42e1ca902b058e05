/*
 * Wraps HomeFragment as a list-to-Unit function and passes each fetched article list to
 * openHomeFloatListen.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.home.bean.ArticleListItemBean

internal class HomeFloatListenHandler(private val fragment: HomeFragment) :
    Function1<List<ArticleListItemBean>, Unit> {

    /**
     * 随身听列表获取成功后交给首页打开浮窗。
     */
    override fun invoke(list: List<ArticleListItemBean>) {
        fragment.openHomeFloatListen(list)
    }
}
