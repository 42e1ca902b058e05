/*
 * Binds one word item in a BRV BindingAdapter list. It reuses the view binding cached on the
 * holder or, on first bind, creates it by reflectively calling the generated static bind(View) and
 * caches it. It then shows the model text and hides the tag icon on the last row only.
 */
package com.lorrarex.home.ui.widget

import android.view.View
import com.lorrarex.common.utils.setInvisible
import com.lorrarex.common.utils.setVisible
import com.lorrarex.home.databinding.ItemReadAchievementWordBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder as ItemBindingHolder

class ReadAchievementWordBinder(private val adapter: BindingAdapter) : (ItemBindingHolder) -> Unit {
    override fun invoke(holder: ItemBindingHolder) {
        val viewBinding: ItemReadAchievementWordBinding = holder.viewBinding as ItemReadAchievementWordBinding?
            ?: (ItemReadAchievementWordBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemReadAchievementWordBinding).also {
                holder.viewBinding = it
            }

        viewBinding.tvWord.text = holder.getModel<CharSequence?>()
        // With 3 items, positions 0 and 1 show the tag and position 2 hides it; the else branch
        // restores it on recycled holders.
        if (holder.getPosition() == adapter.getItemCount() - 1) {
            viewBinding.ivTag.setInvisible()
        } else {
            viewBinding.ivTag.setVisible()
        }
    }
}
