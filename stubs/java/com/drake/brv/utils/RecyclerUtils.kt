// Stand-in for BRV (com.github.liangjingkanji:BRV) com.drake.brv.utils.RecyclerUtilsKt, which is not served here:
// RecyclerView setup helpers (layout managers, spacing dividers, adapter setup, models).
package com.drake.brv.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

@JvmOverloads
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false
): RecyclerView {
    // A plain LinearLayoutManager here, so hover items are not pinned, unlike BRV, whose linear
    // uses its HoverLinearLayoutManager.
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }.apply { this.stackFromEnd = stackFromEnd }
    return this
}

@JvmOverloads
fun RecyclerView.grid(
    spanCount: Int = 1,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true
): RecyclerView {
    // A plain GridLayoutManager here, unlike BRV's HoverGridLayoutManager, so hover items are not
    // pinned.
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/**
 * Adds empty gaps of [space] px between items (never after the last row / column). A linear list gets them
 * along its scroll direction; a grid between rows (HORIZONTAL), columns (VERTICAL) or both (GRID).
 */
@JvmOverloads
fun RecyclerView.dividerSpace(
    space: Int,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL
): RecyclerView {
    addItemDecoration(SpaceDecoration(space, orientation))
    return this
}

private class SpaceDecoration(val space: Int, val orientation: DividerOrientation) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = lm.spanCount
                val column = position % spans
                val lastRow = position / spans == (count - 1) / spans
                val columns = orientation != DividerOrientation.HORIZONTAL
                val start = if (columns) column * space / spans else 0
                val end = if (columns) space - (column + 1) * space / spans else 0
                val along = if (orientation != DividerOrientation.VERTICAL && !lastRow) space else 0
                if (lm.orientation == RecyclerView.VERTICAL) outRect.set(start, 0, end, along)
                else outRect.set(0, start, along, end)
            }
            is LinearLayoutManager -> {
                if (position >= count - 1) return
                if (lm.orientation == RecyclerView.VERTICAL) outRect.bottom = space else outRect.right = space
            }
        }
    }
}
