package com.lorrarex.home.ui.fragment

import com.lorrarex.home.bean.RecommendFirstAnimationBean
import com.lorrarex.home.bean.RecommendGridAnimationBean
import com.lorrarex.home.databinding.ItemRecommendAnimationBinding
import com.lorrarex.home.databinding.ItemRecommendAnimationGridBinding
import d7.c_2

/**
 * Binds the two recommend animation item types through the fragment.
 */
internal class RecommendItemBinder(
    private val fragment: HomeFragment,
) : (c_2.a_2) -> Unit {
    /**
     * Models of any other type are left unbound.
     */
    override fun invoke(holder: c_2.a_2) {
        val model = holder.v()
        val view = holder.a
        if (model is RecommendFirstAnimationBean) {
            // Reuse the cached item binding, creating it on first bind
            val itemBinding = (holder.x ?: ItemRecommendAnimationBinding.bind(view).also {
                holder.x = it
            }) as ItemRecommendAnimationBinding
            fragment.bindFirstRecommendItem(itemBinding, model.article)
        } else if (model is RecommendGridAnimationBean) {
            // Same reuse as above; the cast relies on a grid holder only ever caching a grid
            // binding.
            val itemBinding = (holder.x ?: ItemRecommendAnimationGridBinding.bind(view).also {
                holder.x = it
            }) as ItemRecommendAnimationGridBinding
            fragment.bindGridRecommendItem(itemBinding, model.article)
        }
    }
}
