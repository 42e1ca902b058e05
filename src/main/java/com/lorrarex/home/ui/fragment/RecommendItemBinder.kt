/*
 * Binds recommendation list rows by model type: first-item models get the single animation layout,
 * grid models get the grid layout, and any other model is left untouched. The view binding is
 * cached on the holder so later binds reuse it, and the fragment then fills it with the model's
 * article.
 */
package com.lorrarex.home.ui.fragment

import com.drake.brv.BindingAdapter
import com.lorrarex.home.bean.RecommendFirstAnimationBean
import com.lorrarex.home.bean.RecommendGridAnimationBean
import com.lorrarex.home.databinding.ItemRecommendAnimationBinding
import com.lorrarex.home.databinding.ItemRecommendAnimationGridBinding

internal class RecommendItemBinder(
    private val fragment: HomeFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Any?>()
        val view = holder.itemView
        if (model is RecommendFirstAnimationBean) {
            // Reuse the cached item binding, creating it on first bind
            val itemBinding = (holder.viewBinding ?: ItemRecommendAnimationBinding.bind(view).also {
                holder.viewBinding = it
            }) as ItemRecommendAnimationBinding
            fragment.bindFirstRecommendItem(itemBinding, model.article)
        } else if (model is RecommendGridAnimationBean) {
            // The cast to the grid binding relies on each holder being used for a single layout.
            val itemBinding = (holder.viewBinding ?: ItemRecommendAnimationGridBinding.bind(view).also {
                holder.viewBinding = it
            }) as ItemRecommendAnimationGridBinding
            fragment.bindGridRecommendItem(itemBinding, model.article)
        }
    }
}
