package com.lorrarex.home.ui.widget

import android.view.View
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.home.databinding.ItemReadAchievementWordBinding
import recycler.BindingAdapter
import recycler.BindingAdapter.ItemBindingHolder

class ReadAchievementWordBinder(private val adapter: BindingAdapter) : (ItemBindingHolder) -> Unit {
    override fun invoke(holder: ItemBindingHolder) {
        // The binding is created once by reflection and cached on the holder.
        val viewBinding: ItemReadAchievementWordBinding = holder.binding as ItemReadAchievementWordBinding?
            ?: (ItemReadAchievementWordBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemReadAchievementWordBinding).also {
                holder.binding = it
            }

        viewBinding.tvWord.text = holder.item as CharSequence?
        if (holder.getPosition() == adapter.getItemCount() - 1) {
            ViewUtils.setInvisible(viewBinding.ivTag)
        } else {
            ViewUtils.setVisible(viewBinding.ivTag)
        }
    }
}
