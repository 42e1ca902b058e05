/*
 * Shows the user's profile page: nickname, avatar, membership expiry, check-in days and today's
 * achievement, plus a fixed menu whose entries open other screens. Data comes from HomeViewModel
 * state flows, collected in onCreateObserver and written into the bindings. refreshMineData starts
 * the two fetches on the first lazy load and on each resume after it. A one-time guide overlay
 * over the review card runs through a host found in onAttach. A word-achievement dialog pages its
 * records through the view model's recordData state, and onDestroyView dismisses both the overlay
 * and the dialog.
 */
package com.lorrarex.home.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.core.view.doOnPreDraw
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.common.bean.User
import com.lorrarex.common.ext.collectFragmentEvents
import com.lorrarex.common.ext.collectFragmentStates
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.HomePageBean
import com.lorrarex.home.bean.WordAchievementPageBean
import com.lorrarex.home.databinding.FragmentMineBinding
import com.lorrarex.home.databinding.ViewMineMenuItemBinding
import com.lorrarex.home.ui.activity.CommonWebActivity.Companion as CommonWebActivity
import com.lorrarex.home.ui.activity.CustomerServiceActivity
import com.lorrarex.home.ui.activity.FeedbackActivity.Companion as FeedbackActivity
import com.lorrarex.home.ui.activity.GrowthRecordActivity
import com.lorrarex.home.ui.activity.InternalDebugActivity
import com.lorrarex.home.ui.activity.ModifyUserInfoActivity
import com.lorrarex.home.ui.activity.OrderActivity
import com.lorrarex.home.ui.activity.RedemptionCodeActivity
import com.lorrarex.home.ui.activity.SettingActivity.Companion as SettingActivity
import com.lorrarex.home.ui.activity.VipActivity
import com.lorrarex.home.ui.activity.WordReviewActivity
import com.lorrarex.home.ui.activity.WordTestActivity
import com.lorrarex.home.ui.dialog.WordAchievementDialog
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.WordAchievementRequest
import com.lorrarex.home.ui.widget.GuideOverlay
import com.lorrarex.home.ui.widget.HomeContinuousGuideHost
import com.lorrarex.home.utils.userScopedKey
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import request.launchRequest

@SuppressLint("SetTextI18n")
class MineFragment : ZKBaseFragment<FragmentMineBinding, HomeViewModel>() {
    /**
     * Set by onLazyLoad and never cleared, so once the first lazy load has run, every later resume
     * fetches the profile and home data again.
     */
    private var hasLoaded = false
    /**
     * Non-null only while a dialog exists, because its dismiss listener clears the field. The
     * recordData and testState handlers reach the dialog through this field and do nothing when it
     * is null.
     */
    private var wordAchievementDialog: WordAchievementDialog? = null

    /**
     * Null when the host activity does not implement HomeContinuousGuideHost; the guide is then
     * dropped inside doOnPreDraw.
     */
    private var guideCallback: HomeContinuousGuideHost? = null
    /**
     * Stops a second guide from being queued while one is pending or on screen. It is reset when
     * the guide finishes, when no host binding is found, and in onDestroyView.
     */
    private var isMineConsolidateGuideShowing = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null instead of throwing when the activity is some other type.
        guideCallback = context as? HomeContinuousGuideHost
    }

    override fun onLazyLoad() {
        hasLoaded = true
        refreshMineData()
        // Runs on each lazy load, but returns early once the stored per-user flag is true.
        showMineConsolidateGuideIfNeeded()
    }

    override fun onResume() {
        // Read before super.onResume() so only resumes after the first load refresh.
        val loaded = hasLoaded
        super.onResume()
        if (loaded) {
            refreshMineData()
        }
    }

    override fun initViewObservable() {
        ViewUtils.bindPressEffect(binding.tvEdit) {
            mActivity?.let(ModifyUserInfoActivity::start)
        }

        ViewUtils.bindPressEffect(binding.ivAvatar) {
            mActivity?.let(ModifyUserInfoActivity::start)
        }

        ViewUtils.bindPressEffect(binding.ivNoVipBanner) {
            mActivity?.let(VipActivity::start)
        }

        initMenu()
    }


    override fun onCreateObserver() {
        collectFragmentStates(viewModel.userDetailState) {
            // The nickname falls back to a fixed default when blank. The age suffix is added only
            // for a non-blank age, so age "5" gives the nickname followed by " · 5岁", and a blank
            // age gives the nickname alone.
            onSuccess = { v: User ->
                val nickName = v.nickName.takeIf { !it.isBlank() } ?: "宝宝昵称"
                val ageText = v.age.takeIf { !it.isBlank() }?.let { " · " + it + "岁" } ?: ""
                binding.tvNickName.text = nickName + ageText

                if (v.headImgUrl.isBlank()) {
                    // A blank URL shows the bundled placeholder instead of calling the image
                    // loader.
                    binding.ivAvatar.setImageResource(R.drawable.ic_mine_dog)
                } else {
                    ImageViewLoader.loadImageWithTransform(binding.ivAvatar, v.headImgUrl)
                }
                ViewUtils.setVisibleOrGone(binding.ivAvatarVipBadge, v.valid == 0)

                // Accepts "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" (with 'T' or space) and shows it as yyyy.MM.dd
                var formattedExpiry: String? = null
                val courseEndTime = v.courseEndTime?.trim()?.takeIf { !it.isBlank() }
                if (courseEndTime != null) {
                    // A 'T' separator becomes a space, and any space then selects the date-time
                    // pattern. A value such as yyyy-MM-ddTHH:mm:ss therefore parses with the
                    // longer pattern, while a plain yyyy-MM-dd has no space and uses the short
                    // one.
                    val normalized = courseEndTime.replace('T', ' ')
                    val pattern = if (normalized.contains(" ")) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
                    val format: DateFormat = SimpleDateFormat(pattern)
                    try {
                        val date = format.parse(normalized)
                        formattedExpiry = SimpleDateFormat("yyyy.MM.dd").format(date)
                    } catch (e: ParseException) {
                        // On a parse failure formattedExpiry stays null, so the expiry text gets
                        // an empty date and the visibility check below hides it.
                        e.printStackTrace()
                    }
                }
                val vipExpiryDate = formattedExpiry ?: ""
                binding.tvVipExpiry.text = getString(R.string.mine_vip_expiry, vipExpiryDate)
                ViewUtils.setVisibleOrGone(
                    binding.tvVipExpiry,
                    v.valid == 0 && !vipExpiryDate.isBlank()
                )
                ViewUtils.setVisibleOrGone(binding.menuInternalDebug.root, v.type == 2)
            }
        }
        // Fires for both the first load and each resume refresh, since refreshMineData requests
        // homePageAll every time.
        collectFragmentStates(viewModel.homePageAll) {
            onSuccess = { v: HomePageBean ->
                bindHomePage(v)
            }
        }
        // Each dialog page request first sets recordData to null and then fills it. Success hands
        // the page to the open dialog, and an error asks the dialog to revert its page; with no
        // dialog open, both do nothing.
        collectFragmentStates(viewModel.recordData) {
            onSuccess = { v: WordAchievementPageBean ->
                wordAchievementDialog?.showPage(v)
            }
            onError = {
                wordAchievementDialog?.revertPage()
            }
        }

        // collectFragmentEvents is used here, unlike the state collectors above. A successful
        // reset closes the word dialog before the test screen starts.
        collectFragmentEvents(viewModel.testState) {
            onSuccess = { _: String ->
                val a = mActivity
                if (a != null) {
                    wordAchievementDialog?.dismiss()
                    WordTestActivity.start(a)
                }
            }
            onError = { error ->
                val a = mActivity
                if (a != null) {
                    // A blank error message is swapped for the generic retest-failed string, so
                    // the toast is never empty.
                    var message = error.message
                    if (message.isBlank()) {
                        message = a.getString(R.string.word_retest_failed)
                    }
                    ToastUtils.showToast(message)
                }
            }
        }

    }

    /**
     * GuideOverlay.current is shared rather than held by this fragment, so it is dismissed and
     * nulled here, and the showing flag is reset so the guide can be tried again with a new view.
     */
    override fun onDestroyView() {
        GuideOverlay.current?.dismiss()
        GuideOverlay.current = null
        isMineConsolidateGuideShowing = false
        wordAchievementDialog?.dismiss()
        wordAchievementDialog = null
        super.onDestroyView()
    }

    /**
     * The two requests are independent. Their results reach the bindings only through the
     * collectors registered in onCreateObserver.
     */
    private fun refreshMineData() {
        viewModel.getUserDetail()
        viewModel.getHomePageAll()
    }

    private fun bindHomePage(data: HomePageBean) {
        binding.tvCheckInDays.text = data.continuousCheckInDays.toString()
        binding.homeAchievement.renderAchievement(data.todayAchievementDTO, 2, null)
    }

    /**
     * Each item gets its icon, title and description first, then a press handler on its root. The
     * handlers do nothing when mActivity is null. The internal-debug item is always bound here;
     * its visibility is set by the user-detail handler when type equals 2.
     */
    private fun initMenu() {
        bindMenuItem(
            binding.menuWord,
            R.drawable.ic_mine_word,
            "单词成就",
            "认识与熟练掌握单词列表",
            "#2F84D6"
        )
        ViewUtils.bindPressEffect(binding.menuWord.root) {
            showWordAchievementDialog()
        }
        ViewUtils.bindPressEffect(binding.consolidateCard) {
            val a = mActivity ?: return@bindPressEffect
            WordReviewActivity.start(a)
        }

        bindMenuItem(
            binding.menuRead,
            R.drawable.ic_mine_read,
            "阅读成就",
            "完整观看时长与全部数据",
            "#55BE32"
        )
        ViewUtils.bindPressEffect(binding.menuRead.root) {
            val a = mActivity ?: return@bindPressEffect
            GrowthRecordActivity.start(a)
        }
        bindMenuItem(
            binding.menuRedemptionVip,
            R.drawable.ic_redemption_vip,
            "兑换会员",
            "使用兑换码/抖音核销码兑换会员",
            "#B93F78"
        )
        ViewUtils.bindPressEffect(binding.menuRedemptionVip.root) {
            val a = mActivity ?: return@bindPressEffect
            RedemptionCodeActivity.start(a)
        }
        bindMenuItem(
            binding.menuOrder,
            R.drawable.ic_mine_order,
            "我的订单",
            "查看购买记录",
            "#4B84F6"
        )
        ViewUtils.bindPressEffect(binding.menuOrder.root) {
            val a = mActivity ?: return@bindPressEffect
            OrderActivity.start(a)
        }
        bindMenuItem(
            binding.menuCustomerService,
            R.drawable.ic_mine_customer_service,
            "我的客服",
            "全程教学一对一辅导",
            "#59B8F8"
        )
        ViewUtils.bindPressEffect(binding.menuCustomerService.root) {
            val a = mActivity ?: return@bindPressEffect
            CustomerServiceActivity.start(a)
        }
        bindMenuItem(
            binding.menuPrivacyPolicy,
            R.drawable.ic_mine_privacy_policy,
            "隐私政策",
            "保护您的隐私安全",
            "#23C8C3"
        )
        ViewUtils.bindPressEffect(binding.menuPrivacyPolicy.root) {
            val a = mActivity ?: return@bindPressEffect
            CommonWebActivity.start(a,"https://video.example/app/web/html/cartoonPrivacyAgreement.html",  "隐私政策")
        }
        bindMenuItem(
            binding.menuFeedback,
            R.drawable.ic_mine_feedback,
            "投诉与反馈",
            "我们尽快为您处理",
            "#FF9942"
        )
        ViewUtils.bindPressEffect(binding.menuFeedback.root) {
            val a = mActivity ?: return@bindPressEffect
            FeedbackActivity.start(a)
        }
        bindMenuItem(
            binding.menuSetting,
            R.drawable.ic_mine_setting,
            "设置与服务",
            "管理账户与偏好",
            "#9C6CF5"
        )
        ViewUtils.bindPressEffect(binding.menuSetting.root) {
            val a = mActivity ?: return@bindPressEffect
            SettingActivity.start(a)
        }
        bindMenuItem(
            binding.menuInternalDebug,
            R.drawable.ic_mine_internal_debug,
            "内部调试",
            "仅供内部调试使用",
            "#7046EE"
        )
        ViewUtils.bindPressEffect(binding.menuInternalDebug.root) {
            val a = mActivity ?: return@bindPressEffect
            InternalDebugActivity.start(a)
        }
    }

    private fun bindMenuItem(
        binding: ViewMineMenuItemBinding,
        @DrawableRes iconRes: Int,
        title: String,
        desc: String,
        bgColor: String
    ) {
        binding.ivIcon.setImageResource(iconRes)
        binding.tvTitle.text = title
        // Color.parseColor throws IllegalArgumentException on a malformed string. Despite the
        // parameter name, the color is applied to the title text, not a background.
        binding.tvTitle.setTextColor(Color.parseColor(bgColor))
        binding.tvDesc.text = desc
    }

    private fun showMineConsolidateGuideIfNeeded() {
        if (isMineConsolidateGuideShowing) return
        // The key passes through userScopedKey, and the flag is read with a default of false, so a
        // missing entry lets the guide show.
        if (SharedPrefsUtils.getBoolean2(userScopedKey("mineConsolidateGuideShown"), false)) {
            return
        }
        // The flag is set before waiting for layout, so a second call made before the first frame
        // returns early.
        isMineConsolidateGuideShowing = true
        // The guide waits until just before the card is drawn, when it has been laid out, so the
        // overlay has a real view to point at.
        binding.consolidateCard.doOnPreDraw {
            val overlayBinding = guideCallback?.homeContinuousGuideBinding
            // Without a host binding, only the showing flag is reset. The stored flag stays
            // unwritten, so the next lazy load tries again.
            if (overlayBinding == null) {
                isMineConsolidateGuideShowing = false
                return@doOnPreDraw
            }
            // The stored per-user flag is written only in onFinish, so a guide torn down before it
            // finishes will be offered again.
            GuideOverlay.show(
                hostBinding = overlayBinding,
                steps = listOf(
                    GuideOverlay.GuideStep(
                        view = binding.consolidateCard,
                        messageDrawableRes = R.drawable.guide_mine_consolidate,
                        messageDirection = GuideOverlay.GuideDirection.LEFT_CENTER_TO_TOP_LEFT,
                        voiceKey = "dialog_voice_guide_mine_consolidate"
                    )
                ),
                onFinish = {
                    SharedPrefsUtils.putBoolean2(userScopedKey("mineConsolidateGuideShown"), true)
                    isMineConsolidateGuideShowing = false
                }
            )
        }
    }

    private fun showWordAchievementDialog() {
        // Pressing again while the dialog is visible does not create a second instance.
        if (wordAchievementDialog?.isShowing == true) return
        val a = mActivity ?: return
        // The dialog receives the view model's reset call, which feeds the testState handler, and
        // a page loader that feeds the recordData handler.
        wordAchievementDialog = WordAchievementDialog(
            a,
            false,
            viewModel::resetWordTest,
            { page: Int, size: Int ->
                val model = viewModel
                // Clear the previous page state before requesting the new one
                model.recordData.value = null
                model.launchRequest(WordAchievementRequest(page, size, null), model.recordData)
            }
        )
        wordAchievementDialog?.apply {
            // The listener is set before show, so any dismissal clears the field and allows a new
            // dialog on the next press.
            setOnDismissListener { wordAchievementDialog = null }
            show()
            reload()
        }
    }

}
