/*
 * Shows the user's order list. Setup styles the title bar, builds a RecyclerView backed by a
 * binding adapter, and then asks the view model to fetch orders. Results come back through
 * observeState on viewModel.syncData. On success the adapter's models are replaced and the screen
 * switches between the list and the empty layout. On failure the models already shown are kept and
 * the error is toasted. Each row is styled by the order's use state: expired orders are greyed
 * out, and the other states keep the active look.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.utils.clickThrottled
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.OrderBean
import com.lorrarex.home.databinding.ActivityOrderBinding
import com.lorrarex.home.databinding.ItemOrderBinding
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class OrderActivity : BaseActivity<ActivityOrderBinding, HomeViewModel>() {

    /**
     * Null until initOrderList runs. The observers reach it through safe calls, so a result
     * delivered before that would bind nothing.
     */
    private var orderAdapter: BindingAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_order

    override fun initViewObservable() {
        binding.titleBar.tvTitle.text = "我的订单"
        binding.titleBar.root.background = null
        binding.titleBar.ivBack.clickThrottled { finish() }
        // The list is set up before the fetch starts, so the adapter exists by the time results
        // are delivered.
        initOrderList()
        viewModel.fetchOrderList()
    }

    override fun onCreateObserver() {
        observeState(viewModel.syncData) {
            onSuccess = { orderPage ->
                val uiList = orderPage.list
                orderAdapter?.models = uiList
                binding.rvOrder.setVisibleOrGone(uiList.isNotEmpty())
                binding.emptyLayout.setVisibleOrGone(uiList.isEmpty())
            }
            // Visibility here comes from the models already in the adapter. A failed refresh after
            // a successful load keeps the old rows visible. With no prior data, orEmpty turns null
            // models into an empty list and the empty layout shows. A blank error message falls
            // back to the default text.
            onError = { error ->
                binding.rvOrder.setVisibleOrGone(orderAdapter?.models.orEmpty().isNotEmpty())
                binding.emptyLayout.setVisibleOrGone(orderAdapter?.models.orEmpty().isEmpty())
                ToastUtils.showToast(error.message.ifBlank { "获取订单列表失败" })
            }
        }
    }

    private fun initOrderList() {
        val recyclerView = binding.rvOrder
        recyclerView.linear()
        recyclerView.dividerSpace(dpToPx(14))
        orderAdapter = recyclerView.setup {
            addType<OrderBean>(R.layout.item_order)
            onBind {
                // Reuse the holder's cached binding, creating it on first bind
                val itemBinding = viewBinding as ItemOrderBinding? ?: ItemOrderBinding.bind(itemView).also {
                    viewBinding = it
                }
                // OrderBean is the only type registered with addType, so this cast holds for every
                // row.
                val item = getModel<Any>() as OrderBean
                bindOrderItem(itemBinding, item)
            }
        }
    }

    private fun bindOrderItem(binding: ItemOrderBinding, item: OrderBean) {
        val orderState = item.useState()
        // Only EXPIRED switches to the grey styling. WAIT_USE and USING share the active images
        // and colours and differ only in the state tag, via orderStateTextColor and
        // orderStateBackground.
        val isExpired = orderState == OrderBean.UseState.EXPIRED
        binding.ivStatus.setImageResource(
            if (isExpired) R.drawable.ic_order_status_expired else R.drawable.ic_order_status_success
        )
        binding.ivGoods.setImageResource(
            if (isExpired) R.drawable.img_order_goods_expired else R.drawable.img_order_goods_active
        )
        binding.tvStatus.text = item.displayPaidStatus(orderState)
        binding.tvStatus.setTextColor(color(if (isExpired) "#999999" else "#50DB7C"))
        // A blank buy time is shown as "--" instead of empty text.
        binding.tvBuyTime.text = item.displayBuyTime().ifBlank { "--" }
        binding.tvTitle.text = item.displayTitle()
        binding.tvOrderState.text = item.displayOrderState(orderState)
        binding.tvOrderState.setTextColor(orderStateTextColor(orderState))
        binding.tvOrderState.setBackgroundResource(orderStateBackground(orderState))
        binding.tvValidPeriod.text = item.displayValidPeriod()
        binding.tvValidPeriod.setTextColor(color(if (isExpired) "#999999" else "#888888"))
        binding.tvOrderNo.text = "订单编号：${item.displayOrderNo()}"
        binding.tvOrderNo.setTextColor(color(if (isExpired) "#A6A6A6" else "#5C9CEB"))
        binding.tvOrderNo.setBackgroundResource(
            if (isExpired) R.drawable.bg_order_code_expired else R.drawable.bg_order_code_active
        )
        binding.tvAmount.text = item.displayAmount()
        binding.tvCurrency.text = item.displayCurrency()
        val priceColor = color(if (isExpired) "#888888" else "#FF7800")
        binding.tvAmount.setTextColor(priceColor)
        binding.tvCurrency.setTextColor(priceColor)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. Every caller
     * here passes a #RRGGBB literal.
     */
    private fun color(value: String): Int = Color.parseColor(value)

    private fun orderStateTextColor(state: OrderBean.UseState): Int {
        // This when is used as an expression with no else branch, so it must cover every UseState.
        // Adding a new state will not compile until it is given a colour here and a background
        // below.
        val rgb = when (state) {
            OrderBean.UseState.WAIT_USE -> "#6937FB"
            OrderBean.UseState.USING -> "#67C930"
            OrderBean.UseState.EXPIRED -> "#999999"
        }
        return color(rgb)
    }

    private fun orderStateBackground(state: OrderBean.UseState): Int {
        return when (state) {
            OrderBean.UseState.WAIT_USE -> R.drawable.bg_order_tag_wait_use
            OrderBean.UseState.USING -> R.drawable.bg_order_tag_active
            OrderBean.UseState.EXPIRED -> R.drawable.bg_order_tag_expired
        }
    }

    companion object {
        /**
         * No extras are passed. The screen loads its own data through fetchOrderList once it is
         * created.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderActivity::class.java))
        }
    }
}
