/*
 * Shows one page of a word test as a two-column grid of image options for the question at this
 * fragment's page index. The host WordTestActivity supplies the question, whether options can be
 * selected, each option's background, and the handling of a tap, all keyed by page index. The
 * question is bound on lazy load and again whenever the activity's ViewPager2 selects this page.
 * Item heights are set after layout so that two rows fill the list.
 */
package com.lorrarex.home.ui.fragment

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.home.bean.WordOptionBean
import com.lorrarex.home.databinding.FragmentWordTestQuestionBinding
import com.lorrarex.home.databinding.ItemTestWordOptionBinding
import com.lorrarex.home.ui.activity.WordTestActivity
import com.lorrarex.home.ui.viewmodel.EmptyViewModel

class WordTestQuestionFragment : ZKBaseFragment<FragmentWordTestQuestionBinding, EmptyViewModel>() {

    /**
     * Read from the arguments in initData and passed on every call to the activity.
     */
    private var pageIndex: Int = 0
    /**
     * The cast throws if the host is a different activity, so initData must run before anything
     * uses this.
     */
    private lateinit var rootActivity: WordTestActivity
    /**
     * Zero means the list has not been measured yet, and rows keep their inflated height.
     */
    private var optionItemHeight: Int = 0
    private var optionAdapter: BindingAdapter? = null

    private val pageSelectedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Rebinds only when this fragment's own page becomes current, so changes made while it
            // was off screen are shown.
            if (position == pageIndex) bindQuestion()
        }
    }

    companion object {
        fun newInstance(index: Int): WordTestQuestionFragment {
            return WordTestQuestionFragment().apply {
                arguments = Bundle().apply { putInt("pageIndex", index) }
            }
        }
    }

    override fun initData() {
        rootActivity = requireActivity() as WordTestActivity
        pageIndex = arguments?.getInt("pageIndex") ?: 0
    }

    override fun initViewObservable() {
        setupAnswerView()
        rootActivity.viewPager.registerOnPageChangeCallback(pageSelectedCallback)
    }

    override fun onDestroyView() {
        // Unregistering here stops the callback from binding into a view that has been destroyed.
        rootActivity.viewPager.unregisterOnPageChangeCallback(pageSelectedCallback)
        super.onDestroyView()
    }

    override fun onLazyLoad() {
        bindQuestion()
    }

    /**
     * Keeps the same models and only rebinds the rows, which redraws their backgrounds and enabled
     * state.
     */
    fun refreshQuestion() {
        optionAdapter?.notifyDataSetChanged()
        setOptionViewsEnabled(rootActivity.canSelectOption(pageIndex))
    }

    fun bindQuestion() {
        // Leaves the page unchanged when the activity has no question for this index.
        val question = rootActivity.getQuestion(pageIndex) ?: return
        optionAdapter?.models = question.options
        setOptionViewsEnabled(rootActivity.canSelectOption(pageIndex))
    }

    private fun setupAnswerView() {
        val listView = binding.rvWordOptions
        listView.grid(2)
        listView.dividerSpace(8.dpToPx(), DividerOrientation.VERTICAL)
        listView.dividerSpace(12.dpToPx(), DividerOrientation.HORIZONTAL)
        optionAdapter = listView.setup {
            addType<WordOptionBean>(R.layout.item_test_word_option)
            onBind {
                val bean = getModel<WordOptionBean>()
                val itemBinding = getBinding<ItemTestWordOptionBinding>()
                // The height is written only once it has been measured and only if it differs from
                // the current value.
                if (optionItemHeight > 0 && itemBinding.root.layoutParams.height != optionItemHeight) {
                    itemBinding.root.layoutParams.height = optionItemHeight
                }
                itemBinding.ivOption.load(bean.imageUrl)
                itemBinding.root.isEnabled = rootActivity.canSelectOption(pageIndex)
                itemBinding.clMain.setBackgroundResource(rootActivity.optionBackground(pageIndex, bean))
                itemBinding.root.bindPressEffect {
                    rootActivity.selectOption(pageIndex, bean)
                }
            }
        }
        // Item height depends on the list's measured height, so compute it after layout.
        binding.rvWordOptions.post {
            updateOptionItemHeight()
        }
    }

    private fun updateOptionItemHeight() {
        val listViewHeight = binding.rvWordOptions.height
        if (listViewHeight <= 0) return
        val gap = 12.dpToPx()
        // Example: a list 500 px high at 3x density gives a gap of 36 px, 464 px available, and
        // 232 px per row.
        val availableHeight = (listViewHeight - gap).coerceAtLeast(0)
        val itemHeight = availableHeight / 2
        if (itemHeight <= 0) return
        optionItemHeight = itemHeight
        optionAdapter?.notifyDataSetChanged()
    }

    private fun setOptionViewsEnabled(enabled: Boolean) {
        val recyclerView = binding.rvWordOptions
        // Only attached rows are reached here; rows bound later take their enabled state from
        // onBind.
        repeat(recyclerView.childCount) { index ->
            recyclerView.getChildAt(index).isEnabled = enabled
        }
    }
}
