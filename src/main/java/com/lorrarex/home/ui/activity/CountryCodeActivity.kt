/*
 * Lets the user pick a country calling code from a list loaded through the home view model.
 * initData starts the request that fills studyData. initViewObservable builds the list adapter,
 * and onCreateObserver passes each successful result to that adapter. Tapping a row with a
 * non-blank code returns that code to the caller in a RESULT_OK intent under the extra "code",
 * then closes the page.
 */
package com.lorrarex.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.bean.AreaCodeBean
import com.lorrarex.home.databinding.ActivityCountryCodeBinding
import com.lorrarex.home.databinding.ItemAreaCodeBinding
import com.lorrarex.home.ui.viewmodel.CountryListContinuation
import com.lorrarex.home.ui.viewmodel.HomeViewModel

/**
 * 区号选择页。
 *
 *  - 顶部区域使用统一标题栏，左侧返回；
 *  - 列表项展示国家名称和 +区号。
 */
class CountryCodeActivity : BaseActivity<ActivityCountryCodeBinding, HomeViewModel>() {

    /**
     * Set only in initViewObservable. While it is null, the safe call in onCreateObserver silently
     * drops a delivered list.
     */
    private var countryListSetup: BindingAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_country_code

    override fun initData() {
        // Loads the country list with an empty continuation. The result arrives through studyData.
        viewModel.launchRequest(CountryListContinuation(null), viewModel.studyData, true)
    }

    override fun initViewObservable() {
        applySystemBarsPadding(binding.root)
        binding.titleBar.ivBack.setOnClickThrottled {
            finish()
        }
        binding.titleBar.tvTitle.text = "选择国家和地区"

        binding.rvCountry.linear()
        countryListSetup = binding.rvCountry.setup {
            addType<AreaCodeBean>(R.layout.item_area_code)
            onBind {
                val item = getModel<AreaCodeBean>()
                // 首次绑定时反射调用 bind 生成 ViewBinding，之后复用缓存
                val cached = viewBinding
                val vb = if (cached == null) {
                    (ItemAreaCodeBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ItemAreaCodeBinding).also { viewBinding = it }
                } else {
                    cached as ItemAreaCodeBinding
                }
                vb.tvArea.text = item.name.orEmpty()
                // A missing code still shows as a lone plus sign.
                vb.tvCode.text = "+${item.countryCode.orEmpty()}"
                vb.root.setOnClickThrottled {
                    val code = item.countryCode.orEmpty()
                    // Rows with a blank code do nothing when tapped, so the caller never receives
                    // an empty code.
                    if (code.isBlank()) return@setOnClickThrottled
                    setResult(Activity.RESULT_OK, Intent().putExtra("code", code))
                    finish()
                }
            }
        }
    }

    override fun onCreateObserver() {
        observeState(viewModel.studyData) {
            onSuccess { countryList ->
                countryListSetup?.models = countryList
            }
            // A blank error message falls back to a fixed toast text.
            onError { error ->
                ToastUtils.showToast(if (error.message.isBlank()) "获取区号失败" else error.message)
            }
        }
    }

    companion object
}
