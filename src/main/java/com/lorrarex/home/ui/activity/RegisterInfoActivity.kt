package com.lorrarex.home.ui.activity

import android.content.Intent
import android.graphics.Color
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.base.viewmodel.request
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.http.ApiClient
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.databinding.ActivityRegisterInfoBinding
import com.lorrarex.home.ui.dialog.PhotoSelectDialog
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.register
import com.lorrarex.home.utils.LoginAccountStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Profile form shown after a login answered 201: nickname, sex, birthday, English level and an
 * optional avatar go to user/reg, then the user goes on to HomeActivity. The sid of that login is
 * already stored; opened from the account manager, leaving without registering restores the sid
 * of the earlier account, as LoginPhoneActivity does.
 */
class RegisterInfoActivity : BaseActivity<ActivityRegisterInfoBinding, HomeViewModel>() {
    private lateinit var pvTime: TimePickerView
    private lateinit var pvLevel: OptionsPickerView<String>
    private var sex = 0
    private var birthday = ""
    // 1-based position in R.array.register_levels; 0 while none is picked.
    private var level = 0
    private var headImgUrl = ""
    private var isFromAccountManager = false
    private var previousSid = ""
    private var isRegisterSuccess = false

    override fun hideKeyboardOnTouchOutside(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_register_info

    override fun initData() {
        isFromAccountManager = intent.getBooleanExtra("extra_from_account_manager", false)
        previousSid = intent.getStringExtra("extra_previous_sid").orEmpty()
        setupTimePicker()
        setupLevelPicker()
    }

    override fun initViewObservable() {
        applySystemBarsPadding(binding.root)
        binding.titleBar.tvTitle.text = "完善信息"
        binding.titleBar.ivBack.setOnClickThrottled { finish() }

        binding.ivLogo.setOnClickThrottled { selectAvatar() }
        binding.tvReplaceAvatar.setOnClickThrottled { selectAvatar() }

        binding.rgSex.setOnCheckedChangeListener { _, checkedId -> sex = sexOf(checkedId) }
        // The layout may check a button before the listener is set.
        sex = sexOf(binding.rgSex.checkedRadioButtonId)

        binding.tvBirthdaySelect.setOnClickThrottled { pvTime.show() }
        binding.levelSpinner.setOnClickThrottled { pvLevel.show() }

        binding.ivSubmit.setOnClickThrottled { submitRegisterInfo() }
    }

    override fun onCreateObserver() {
        observeState(viewModel.headImgUpload) {
            onSuccess = { url ->
                headImgUrl = url
                ImageViewLoader.loadImage(binding.ivLogo, headImgUrl)
            }
            onError { error ->
                val message = error.message
                ToastUtils.showToast(if (message.isBlank()) "上传头像失败,请重试" else message)
            }
        }
    }

    private fun sexOf(checkedId: Int): Int = when (checkedId) {
        R.id.radioButton1 -> 1
        R.id.radioButton2 -> 2
        else -> 0
    }

    private fun selectAvatar() {
        PhotoSelectDialog(this, false, true, { imgPath -> headerSelect(imgPath) }, 6).show()
    }

    private fun headerSelect(imgPath: String) {
        // A blank path means the default avatar was chosen; nothing is uploaded.
        if (imgPath.isBlank()) {
            headImgUrl = "https://media.example/animation/animationImg/ic_default_face.jpg"
            binding.ivLogo.setImageResource(R.drawable.ic_default_face)
            return
        }
        viewModel.uploadHeadImg(File(imgPath))
    }

    private fun setupTimePicker() {
        val today = Calendar.getInstance()
        // From 1900-01-01 to today, so a future birthday cannot be picked; January 1 of this year
        // is shown first.
        val startDate = Calendar.getInstance().apply { set(1900, 0, 1) }
        val defaultSelectedDate = Calendar.getInstance().apply { set(today.get(Calendar.YEAR), 0, 1) }
        pvTime = TimePickerBuilder(this) { date, _ -> setBirthday(date) }
            .setTitleText("生日")
            .setTitleColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setContentTextSize(10)
            .setDate(defaultSelectedDate)
            .setRangDate(startDate, today)
            .build()
    }

    private fun setupLevelPicker() {
        val levels = resources.getStringArray(R.array.register_levels).toList()
        pvLevel = OptionsPickerBuilder(this) { option, _, _, _ ->
            level = option + 1
            binding.levelSpinner.text = levels[option]
        }.setTitleText("英语水平").build()
        pvLevel.setPicker(levels)
    }

    private fun setBirthday(date: Date?) {
        if (date == null) return
        birthday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        binding.tvBirthdaySelect.setTextColor(Color.parseColor("#333333"))
        binding.tvBirthdaySelect.text = birthday
    }

    private fun submitRegisterInfo() {
        // Trimmed, so a nickname of only spaces fails the empty check.
        val nickName = binding.etNickname.text.toString().trim()
        // Only the first failing check is shown.
        val errorMessage = when {
            nickName.isEmpty() -> "请输入昵称"
            sex == 0 -> "请选择性别"
            birthday.isEmpty() -> "请选择生日"
            level == 0 -> "请选择英语水平"
            else -> null
        }
        if (errorMessage != null) {
            ToastUtils.showToast(errorMessage)
            return
        }

        showDialog()
        val params = hashMapOf(
            "nickName" to nickName,
            "sex" to sex.toString(),
            "birthday" to birthday,
            "level" to level.toString(),
            "headImgUrl" to headImgUrl
        )
        viewModel.request({ viewModel.register(params) }, { sid ->
            dismissDialog()
            // The answer carries the session's sid; the one stored at login stands in when it is blank.
            registerSuccess(if (sid.isNullOrBlank()) SharedPrefsUtils.getString2("sid", "").orEmpty() else sid)
        }) { error ->
            dismissDialog()
            val message = error.message
            ToastUtils.showToast(if (message.isBlank()) "提交失败,请重试" else message)
        }
    }

    /**
     * Stores the session the way LoginPhoneActivity.loginSuccess does, then opens HomeActivity.
     */
    private fun registerSuccess(sid: String) {
        // Set before finish() so it does not restore previousSid.
        isRegisterSuccess = true
        ToastUtils.showToast("注册成功")
        ApiClient.Companion.getInstance().clearCookies()
        SharedPrefsUtils.putBoolean2("isLogin", true)
        SharedPrefsUtils.putString2("sid", sid)
        LoginAccountStore.saveSidAccount(sid)
        val intent = Intent(this, HomeActivity::class.java)
        if (isFromAccountManager) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun finish() {
        // Leaving without registering restores the account that was current before.
        if (isFromAccountManager && !isRegisterSuccess && previousSid.isNotBlank()) {
            SharedPrefsUtils.putString2("sid", previousSid)
        }
        super.finish()
    }
}
