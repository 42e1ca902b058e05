/*
 * Forwards each loaded home page to the fragment for binding.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.home.bean.HomePageBean

internal class HomePageObserver(
    private val fragment: HomeFragment,
) : (HomePageBean) -> Unit {
    override fun invoke(homePage: HomePageBean) {
        fragment.bindHomePage(homePage)
    }
}
