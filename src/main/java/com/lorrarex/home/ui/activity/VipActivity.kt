/*
 * Runs the VIP purchase screen, from loading plans to paying through WeChat. On start it shows the
 * cached user, then requests fresh user details and the goods list. The first three goods fill
 * three fixed cards by position, and the chosen card is kept in selectedPlan and selectedGoods.
 * The open button checks its preconditions and posts a create-order request. The resulting order
 * in shelfState is turned into a WeChat PayReq, and the payment result comes back as an event bus
 * message that shows a toast and, on success, refreshes the user and closes the page.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.bean.User
import com.lorrarex.common.ext.collectEvents
import com.lorrarex.common.ext.collectStates
import com.lorrarex.common.imageloader.loadImageWithTransform
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.StatusBarUtils
import com.lorrarex.common.utils.setOnDebouncePressEffectListener
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.VipGoodsBean
import com.lorrarex.home.bean.VipOrderBean
import com.lorrarex.home.bean.WxPayResultEvent
import com.lorrarex.home.databinding.ActivityVipBinding
import com.lorrarex.home.ui.activity.CommonWebActivity.Companion as CommonWebActivity
import com.lorrarex.home.ui.viewmodel.CreateVipOrderRequest
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.VipGoodsListRequest
import com.lorrarex.home.utils.WxShareHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import eventbus.EventBusHub
import request.getRequest
import request.postRequest

/**
 * VIP 开通页面。
 *
 * 1. 打开页面时拉取套餐列表；
 * 2. 根据后台返回的前三条商品动态绑定季付 / 半年付 / 年付；
 * 3. 用户点击“立即开通”后创建订单并拉起微信支付。
 */
class VipActivity : BaseActivity<ActivityVipBinding, HomeViewModel>() {

    /**
     * Starts at THIRD, so after the first list load defaultPlan keeps the third card whenever a
     * third goods exists.
     */
    private var selectedPlan: VipPlan = VipPlan.THIRD
    /**
     * Only selectPlan assigns this, and only with a non-null slot bean; createOrder reads it to
     * get the goods id.
     */
    private var selectedGoods: VipGoodsBean? = null
    /**
     * These three slots hold list positions 0, 1 and 2; later items are ignored. A null slot
     * disables its card and blocks selecting it.
     */
    private var firstGoods: VipGoodsBean? = null
    private var secondGoods: VipGoodsBean? = null
    private var thirdGoods: VipGoodsBean? = null

    /**
     * 当前页面的三档套餐位置：
     * - 第 1 张卡：季付
     * - 第 2 张卡：半年付
     * - 第 3 张卡：年付
     */
    enum class VipPlan {
        /**
         * The values only pick a card slot; the plan a slot sells comes from whatever the server
         * returns at that position.
         */
        FIRST,
        SECOND,
        THIRD,
    }

    companion object {
        /**
         * 打开 VIP 开通页。
         */
        fun start(context: Context) {
            val intent = Intent(context, VipActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vip

    override fun initData() {
        StatusBarUtils.setTransparentStatusBar(this)
        // The cached user fills the header at once while getUserDetail is pending; the
        // userDetailState observer overwrites it when fresh data arrives.
        val cacheUser = SharedPrefsUtils.getUser()
        bindUser(cacheUser)
        viewModel.getUserDetail()
        // 先清空旧的套餐状态，再重新拉取套餐列表。
        val goodsState = viewModel.historyData
        goodsState.value = null
        viewModel.getRequest(VipGoodsListRequest(null), goodsState, true)
    }

    override fun initViewObservable() {
        binding.ivBack.setOnDebouncePressEffectListener { finish() }
        binding.btnOpenVip.setOnDebouncePressEffectListener { createOrder() }
        binding.cardQuarter.setOnDebouncePressEffectListener { selectPlan(VipPlan.FIRST) }
        binding.cardHalfYear.setOnDebouncePressEffectListener { selectPlan(VipPlan.SECOND) }
        binding.cardYear.setOnDebouncePressEffectListener { selectPlan(VipPlan.THIRD) }
        binding.tvUserAgreement.setOnDebouncePressEffectListener {
            CommonWebActivity.start(
                this,
                "https://app.example/web/html/cartoonUserAgreement.html",
                "用户协议",
            )
        }
        binding.tvPrivacyPolicy.setOnDebouncePressEffectListener {
            CommonWebActivity.start(
                this,
                "https://app.example/web/html/cartoonPrivacyAgreement.html",
                "隐私政策",
            )
        }
        binding.tvContact.setOnDebouncePressEffectListener { CustomerServiceActivity.start(this) }
        // OR-ing keeps the existing paint flags, and repeated calls leave the strike-through set
        // only once.
        initOriginalPriceStyle()
        observeWxPayResult()
    }

    override fun onCreateObserver() {
        // 用户信息刷新后更新昵称、头像与会员标记。
        collectStates(viewModel.userDetailState) {
            onSuccess = { user ->
                bindUser(user)
            }
        }
        // 套餐列表加载成功后绑定三张卡片，失败时提示错误信息。
        collectStates(viewModel.historyData) {
            onSuccess = { goodsList ->
                bindGoodsList(goodsList)
            }
            setOnError { state ->
                val message = state.message.ifBlank { "获取套餐价格失败" }
                ToastUtils.showToast(message)
            }
        }
        // 创建订单成功后直接拉起微信支付。
        collectEvents(viewModel.shelfState) {
            onSuccess = { order ->
                startWxPay(order)
            }
            setOnError { error ->
                val message = error.message.ifBlank { "创建订单失败，请重试" }
                ToastUtils.showToast(message)
            }
        }
    }

    /**
     * 把接口返回的前三个套餐按固定卡位展示到页面。
     */
    private fun bindGoodsList(list: List<VipGoodsBean>) {
        // An empty list leaves the previous slots, card texts and selection as they were.
        if (list.isEmpty()) {
            return
        }
        // getOrNull keeps lists shorter than three from throwing. For example, with two items
        // thirdGoods becomes null, the year card is disabled, and the initial THIRD selection
        // falls back to SECOND.
        firstGoods = list.getOrNull(0)
        secondGoods = list.getOrNull(1)
        thirdGoods = list.getOrNull(2)

        // let is used without a safe call, so bean may be null here; bindPlan returns early in
        // that case and the card keeps its layout text.
        firstGoods.let { bean ->
            bindPlan(
                bean = bean,
                titleView = binding.tvQuarterTitle,
                priceView = binding.tvQuarterPrice,
                originalPriceView = binding.tvQuarterOriginal,
            )
        }
        secondGoods.let { bean ->
            bindPlan(
                bean = bean,
                titleView = binding.tvHalfYearTitle,
                priceView = binding.tvHalfYearPrice,
                originalPriceView = binding.tvHalfYearOriginal,
            )
        }
        thirdGoods.let { bean ->
            bindPlan(
                bean = bean,
                titleView = binding.tvYearTitle,
                priceView = binding.tvYearPrice,
                originalPriceView = binding.tvYearOriginal,
            )
        }

        // 价格提示区直接复用接口返回的档位数据。
        bindVipPriceNotice(listOfNotNull(firstGoods, secondGoods, thirdGoods))

        // 购买须知为固定文案。
        bindPurchaseNotice()

        // 优先保留当前选中档位，否则依次回退到年付、半年付、季付。
        selectPlan(defaultPlan(), showToast = false)
    }

    /**
     * 展示用户昵称、头像与会员标记；昵称为空白时置空，头像为空白时显示默认头像。
     * */
    private fun bindUser(user: User?) {
        // A null user gives an empty nickname, the default avatar and a hidden badge.
        val nickName = user?.nickName?.takeIf { it.isNotBlank() } ?: ""
        binding.tvNickName.text = nickName
        // 头像：有就加载，没有就兜底
        val avatarUrl = user?.headImgUrl ?: ""

        if (avatarUrl.isBlank()) {
            binding.ivAvatar.setImageResource(R.drawable.ic_mine_dog)
        } else {
            binding.ivAvatar.loadImageWithTransform(avatarUrl)
        }
        // 会员标记：valid == 0 时显示，否则隐藏
        binding.ivAvatarVipBadge.setVisibleOrGone(
            user?.let { it.valid == 0 } ?: false
        )
    }

    /**
     * 把单条套餐信息回填到对应卡片。
     *
     * 标题、价格与原价各自非空白时才覆盖原有文字，原价显示为“原价 ¥…”。
     */
    private fun bindPlan(
        bean: VipGoodsBean?,
        titleView: android.widget.TextView,
        priceView: android.widget.TextView,
        originalPriceView: android.widget.TextView,
    ) {
        // Each field is written only when it is non-blank, so a partly filled bean leaves the
        // layout's text in the other fields. For example, originalPrice "30" is shown as "原价 ¥30".
        if (bean == null) {
            return
        }
        val title = bean.displayName()
        if (title.isNotBlank()) {
            titleView.text = title
        }
        val price = bean.displayPrice()
        if (price.isNotBlank()) {
            priceView.text = price
        }
        val originalPrice = bean.displayOriginalPrice()
        if (originalPrice.isNotBlank()) {
            originalPriceView.text = "原价 ¥$originalPrice"
        }
    }

    /**
     * 将固定的会员购买须知文案填入文本框。
     */
    private fun bindPurchaseNotice() {
        binding.tvPurchaseNotice.text =
            "所有支付费用将通过微信支付账户确认购买\n\n在有效期内不能进行取消订阅\n\n虚拟产品不退不换，敬请谅解"
    }

    /**
     * 根据接口返回的套餐名称、现价和原价拼接会员价格说明文案。
     */
    private fun bindVipPriceNotice(list: List<VipGoodsBean>) {
        // For example, name "A", price "18" and no original price give "A18"; adding original
        // price "30" gives "A18，原价30". A blank name, or blank price and original price together,
        // drops the bean.
        val segments = list.mapNotNull { bean ->
            val name = bean.displayName()
            val price = bean.displayPrice()
            val originalPrice = bean.displayOriginalPrice()
            // 名称必须非空白；现价和原价至少要有一个才能形成说明片段。
            if (name.isBlank() || (price.isBlank() && originalPrice.isBlank())) {
                return@mapNotNull null
            }
            buildString {
                append(name)
                if (price.isNotBlank()) {
                    append(price)
                }
                if (originalPrice.isNotBlank()) {
                    append("，原价")
                    append(originalPrice)
                }
            }
        }
        // The header line is always written; the blank-line separator and the segment lines are
        // added only when at least one segment survived.
        val priceNotice = buildString {
            append("我们向用户提供以下三种畅读卡订阅方式:")
            if (segments.isNotEmpty()) {
                append("\n\n")
                append(segments.joinToString("\n"))
            }
        }
        binding.tvVipPriceNotice.text = priceNotice
    }

    /**
     * 三张卡片的原价统一加删除线。
     */
    private fun initOriginalPriceStyle() {
        listOf(
            binding.tvQuarterOriginal,
            binding.tvHalfYearOriginal,
            binding.tvYearOriginal,
        ).forEach { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    /**
     * 优先保留当前选中且已有商品的档位；
     * 否则依次回退到 THIRD、SECOND，都没有商品时为 FIRST。
     */
    private fun defaultPlan(): VipPlan {
        // For example, with selectedPlan SECOND and a reloaded list of one item, the first five
        // branches fail and FIRST is returned. After a non-empty list firstGoods is always set, so
        // the result always points at a loaded slot.
        return when {
            selectedPlan == VipPlan.FIRST && firstGoods != null -> VipPlan.FIRST
            selectedPlan == VipPlan.SECOND && secondGoods != null -> VipPlan.SECOND
            selectedPlan == VipPlan.THIRD && thirdGoods != null -> VipPlan.THIRD
            thirdGoods != null -> VipPlan.THIRD
            secondGoods != null -> VipPlan.SECOND
            else -> VipPlan.FIRST
        }
    }

    /**
     * 切换当前选中的套餐并记录对应商品。
     *
     * 对应商品尚未加载时不切换，`showToast` 为 true 时提示“套餐加载中”。
     */
    private fun selectPlan(plan: VipPlan, showToast: Boolean = true) {
        // Card taps pass showToast = true, while bindGoodsList passes false because its selection
        // is automatic.
        val goods = when (plan) {
            VipPlan.FIRST -> firstGoods
            VipPlan.SECOND -> secondGoods
            VipPlan.THIRD -> thirdGoods
        }
        // When the slot is empty, the previous selection is kept, but the cards are still restyled
        // so their enabled and alpha states match the current slots.
        if (goods == null) {
            if (showToast) {
                ToastUtils.showToast("套餐加载中")
            }
            updatePlanSelection()
            return
        }
        selectedPlan = plan
        selectedGoods = goods
        updatePlanSelection()
    }

    /**
     * 创建 VIP 订单。
     *
     * 依次校验：
     * 1. 必须勾选协议；
     * 2. 当前必须已选中套餐；
     * 3. 商品 ID 合法；
     * 4. 已安装微信。
     *
     * 任一条件不满足时提示并不发起请求。
     */
    private fun createOrder() {
        // The checks run in order, and the first one that fails shows its toast and returns before
        // any request is made.
        if (!binding.cbAgree.isChecked) {
            ToastUtils.showToast("请先同意用户协议及隐私政策")
            return
        }
        var selectedGyList = selectedGoods
        if (selectedGyList == null) {
            ToastUtils.showToast("请先选择套餐")
            return
        }
        // An id of 0 or below is rejected before any network or WeChat call.
        val goodsId = selectedGyList.payGoodsId()
        if (goodsId <= 0L) {
            ToastUtils.showToast("套餐信息异常")
            return
        }
        // This API instance is used only to check that WeChat is installed; the instance that
        // sends the payment is resolved in startWxPay.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        WxShareHelper.registerApi(applicationContext)
        if (goodsId > 0L) {
            val params = hashMapOf("goodsId" to goodsId.toString())
            // The created order lands in shelfState, whose observer in onCreateObserver calls
            // startWxPay.
            viewModel.postRequest(CreateVipOrderRequest(params, null), viewModel.shelfState, true)
        }
    }

    /**
     * 把订单内容转换为微信 SDK 支持的 [PayReq] 并拉起支付面板。
     *
     * 参数校验放在 [VipOrderBean.isValidForWxPay]，并要求订单的 AppID 与本地配置一致。
     */
    private fun startWxPay(order: VipOrderBean) {
        // Two guards run first: the order must pass isValidForWxPay, and its appId must equal the
        // local one, or the payment panel is never opened.
        if (!order.isValidForWxPay()) {
            ToastUtils.showToast("支付参数异常")
            return
        }
        val appId = "YOUR_WX_APP_ID"
        if (order.appId != appId) {
            ToastUtils.showToast("支付配置异常，请检查服务端AppID")
            return
        }
        WxShareHelper.registerApi(applicationContext)
        // The shared WxShareHelper.api is reused when set; otherwise a new instance is created,
        // registered with the app id, and stored back for later calls.
        val api = WxShareHelper.api ?: WXAPIFactory.createWXAPI(applicationContext, appId, false).also {
            it.registerApp(appId)
            WxShareHelper.api = it
        }
        // The order fields are copied one to one into the SDK request; the order's paySign becomes
        // the request's sign.
        val req = PayReq().apply {
            this.appId = order.appId
            this.partnerId = order.partnerId
            this.prepayId = order.prepayId
            this.nonceStr = order.nonceStr
            this.timeStamp = order.timeStamp
            this.packageValue = order.packageValue
            this.sign = order.paySign
        }
        // The final payment outcome is not returned here; a false result only means the request
        // was not handed to WeChat. The outcome arrives through observeWxPayResult.
        val launched = api.sendReq(req)
        if (!launched) {
            ToastUtils.showToast("调起微信支付失败")
        }
    }

    /**
     * 统一维护三档卡片的选中态、可点击态和透明度。
     *
     * 某个档位商品没加载出来时，卡片不可点击，也不会显示为选中。
     */
    private fun updatePlanSelection() {
        // Each card is highlighted only when selectedPlan points at it and its slot is loaded.
        updateCardState(
            view = binding.cardQuarter,
            selected = selectedPlan == VipPlan.FIRST,
            enabled = firstGoods != null,
            normalBackground = R.drawable.bg_vip_plan_quarter,
            selectedBackground = R.drawable.bg_vip_plan_quarter_selected,
        )
        updateCardState(
            view = binding.cardHalfYear,
            selected = selectedPlan == VipPlan.SECOND,
            enabled = secondGoods != null,
            normalBackground = R.drawable.bg_vip_plan_half_year,
            selectedBackground = R.drawable.bg_vip_plan_half_year_selected,
        )
        updateCardState(
            view = binding.cardYear,
            selected = selectedPlan == VipPlan.THIRD,
            enabled = thirdGoods != null,
            normalBackground = R.drawable.bg_vip_plan_year,
            selectedBackground = R.drawable.bg_vip_plan_year_selected,
        )
    }

    /**
     * 统一更新某一张套餐卡片的显示状态，避免三张卡片重复写样式代码。
     *
     * @param view 当前要更新样式的套餐卡片。
     * @param selected 当前卡片是否就是用户选中的方案。
     * @param enabled 当前卡片是否已经有可用商品数据；没数据时不允许被点亮或点击。
     * @param normalBackground 未选中状态下使用的背景。
     * @param selectedBackground 选中状态下使用的背景。
     */
    private fun updateCardState(
        view: View,
        selected: Boolean,
        enabled: Boolean,
        normalBackground: Int,
        selectedBackground: Int,
    ) {
        view.isEnabled = enabled
        // Disabled cards are dimmed to 0.45 alpha. Because the selected background also requires
        // enabled, a selected but empty slot shows the normal background.
        view.alpha = if (enabled) 1f else 0.45f
        view.setBackgroundResource(
            if (selected && enabled) selectedBackground else normalBackground
        )
    }

    /**
     * 监听微信支付结果事件：提示结果，支付成功后刷新用户信息并关闭页面。
     */
    private fun observeWxPayResult() {
        // The channel is looked up by the event class's full name, so only messages posted under
        // that same key reach this screen.
        EventBusHub.get<WxPayResultEvent>(WxPayResultEvent::class.java.name)
            .observe(this) { event ->
                onWxPayResult(this, event)
            }
    }

    private fun onWxPayResult(
        activity: VipActivity,
        event: WxPayResultEvent,
    ) {
        // A non-blank msg from the event wins. Otherwise the code picks the text; for example,
        // code -2 with a null msg shows the cancel message, and any code other than 0, -1 or -2
        // shows the generic failure.
        val message = event.msg?.takeIf { it.isNotBlank() } ?: when (event.code) {
            0 -> "支付成功"
            -1 -> "支付参数错误"
            -2 -> "取消支付"
            else -> "支付失败"
        }
        ToastUtils.showToast(message)
        // Only code 0 refreshes the user and closes the page; every other code keeps the screen
        // open so the user can try again.
        if (event.code == 0) {
            activity.viewModel.getUserDetail()
            activity.finish()
        }
    }
}
