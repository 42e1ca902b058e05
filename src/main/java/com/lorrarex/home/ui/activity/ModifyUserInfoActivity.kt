/*
 * Lets the user edit their profile: avatar, nickname, sex and birthday. The form is filled from
 * the locally stored user, or from a user-detail request when none is stored. While the form is
 * filled in code, isBindingUser is set so that the field listeners do not set hasUserChanged. That
 * flag stops a late server reply from overwriting edits the user has already made. On submit, the
 * fields are validated and sent as a modify request; on success the merged user is saved to shared
 * prefs and the screen closes.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import ext.request
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.bean.User
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.loadImage
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.home.databinding.ActivityModifyUserInfoBinding
import com.lorrarex.home.ui.dialog.PhotoSelectDialog
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.ModifyUserRequest
import com.lorrarex.home.ui.viewmodel.VoidActionInvoker
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ModifyUserInfoActivity : BaseActivity<ActivityModifyUserInfoBinding, HomeViewModel>() {
    /**
     * Built by setupTimePicker and rebuilt on each bindUser, so the picker opens on the bound
     * birthday.
     */
    private lateinit var pvTime: TimePickerView
    /**
     * 0 means no sex chosen, 1 and 2 map to the two radio buttons; submit refuses 0.
     */
    private var sex = 0
    private var headImgUrl = ""
    private var currentUser: User? = null
    /**
     * True only inside bindUser, so that programmatic setText and check calls are not counted as
     * user edits.
     */
    private var isBindingUser = false
    /**
     * Once true, later user-detail results update currentUser but no longer rebind the form.
     */
    private var hasUserChanged = false

    override fun hideKeyboardOnTouchOutside(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_modify_user_info

    override fun initData() {
        // Runs before any bind, so pvTime is initialised before the birthday field can be tapped.
        setupTimePicker()
        val localUser = SharedPrefsUtils.getUser()
        if (localUser == null) {
            viewModel.getUserDetail()
        } else {
            bindUser(localUser)
        }
    }

    override fun initViewObservable() {
        val rootView = binding.root
        applySystemBarsPadding(rootView)
        binding.titleBar.tvTitle.text = "修改信息"
        ViewUtils.setOnClickThrottled(binding.titleBar.ivBack) { finish() }

        ViewUtils.setOnClickThrottled(binding.ivLogo) { selectAvatar() }

        ViewUtils.setOnClickThrottled(binding.tvReplaceAvatar) { selectAvatar() }

        binding.rgSex.setOnCheckedChangeListener { _, checkedId ->
            sex = when (checkedId) {
                R.id.radioButton1 -> 1
                R.id.radioButton2 -> 2
                else -> 0
            }
            if (!isBindingUser) {
                hasUserChanged = true
            }
        }

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!isBindingUser) {
                    hasUserChanged = true
                }
            }
        })

        ViewUtils.setOnClickThrottled(binding.tvBirthdaySelect) { pvTime.show() }

        ViewUtils.setOnClickThrottled(binding.tvSubmit) { submitUserInfo() }
    }

    override fun onCreateObserver() {
        observeState(viewModel.userDetailState) {
            onSuccess = { user ->
                if (hasUserChanged) {
                    currentUser = user
                } else {
                    bindUser(user)
                }
            }
            onError { error ->
                val message = error.message
                ToastUtils.showToast(if (message.isBlank()) "获取用户信息失败" else message)
            }
        }

        observeState(viewModel.headImgUpload) {
            // A successful upload counts as a change even if nothing else was edited.
            onSuccess = { url ->
                headImgUrl = url
                hasUserChanged = true
                binding.ivLogo.loadImage(headImgUrl)
            }
            onError { error ->
                val message = error.message
                ToastUtils.showToast(if (message.isBlank()) "上传头像失败,请重试" else message)
            }
        }
    }

    /**
     * Copies the user into every field and resets isBindingUser afterwards, so the listeners fired
     * by setText and check here leave hasUserChanged untouched.
     */
    private fun bindUser(user: User) {
        isBindingUser = true
        currentUser = user
        headImgUrl = user.headImgUrl
        if (headImgUrl.isBlank()) {
            binding.ivLogo.setImageResource(R.drawable.ic_default_face)
        } else {
            binding.ivLogo.loadImage(headImgUrl)
        }

        binding.etNickname.setText(user.nickName)
        if (user.birthday.isBlank()) {
            binding.tvBirthdaySelect.setText("")
        } else {
            binding.tvBirthdaySelect.setTextColor(Color.parseColor("#333333"))
            binding.tvBirthdaySelect.text = user.birthday
        }

        when (user.sex) {
            1 -> binding.rgSex.check(R.id.radioButton1)
            2 -> binding.rgSex.check(R.id.radioButton2)
            else -> binding.rgSex.clearCheck()
        }
        // Set directly from the user, after check or clearCheck have already run the radio
        // listener.
        sex = user.sex
        setupTimePicker(user.birthday)
        isBindingUser = false
    }

    private fun headerSelect(imgPath: String) {
        // An empty path sets a fixed default avatar URL without uploading anything; other paths
        // are uploaded, and the resulting URL arrives through the headImgUpload observer.
        if (imgPath.isBlank()) {
            headImgUrl = "https://media.example/animation/animationImg/ic_default_face.jpg"
            hasUserChanged = true
            binding.ivLogo.setImageResource(R.drawable.ic_default_face)
            return
        }
        viewModel.uploadHeadImg(File(imgPath))
    }

    /**
     * Uses the same yyyy-MM-dd pattern as setBirthday, so a stored value such as 1995-06-20
     * becomes a Calendar on 20 June 1995; a blank or unparseable value gives null.
     */
    private fun parseBirthday(birthday: String): Calendar? {
        if (birthday.isBlank()) return null
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday) ?: return null
            Calendar.getInstance().apply { time = date }
        } catch (_: ParseException) {
            null
        }
    }

    private fun selectAvatar() {
        val photoSelectDialog = PhotoSelectDialog(
            this, false, true, { imgPath -> headerSelect(imgPath) }, 6
        )
        photoSelectDialog.show()
    }

    private fun setupTimePicker(birthday: String = "") {
        val selectedDate = Calendar.getInstance()
        val currentYear = selectedDate.get(Calendar.YEAR)
        val currentMonth = selectedDate.get(Calendar.MONTH)
        val currentDay = selectedDate.get(Calendar.DAY_OF_MONTH)

        // Calendar months count from 0, so this is 1 January 1900, the earliest date the picker
        // allows; the latest is today.
        val startDate = Calendar.getInstance().apply { set(1900, 0, 1) }
        val endDate = Calendar.getInstance().apply { set(currentYear, currentMonth, currentDay) }
        // With no usable birthday, the picker opens on 1 January of the current year.
        val defaultSelectedDate = parseBirthday(birthday) ?: Calendar.getInstance().apply { set(currentYear, 0, 1) }
        // The select listener hands the chosen date to j()
        val selectListener = OnTimeSelectListener { date, _ -> j(this, date) }

        val pickerOptions = PickerOptions()
        pickerOptions.context = this
        pickerOptions.timeSelectListener = selectListener
        pickerOptions.textSizeContent = 10
        pickerOptions.textColorCenter = Color.parseColor("#333333")
        pickerOptions.textColorTitle = Color.parseColor("#333333")
        pickerOptions.textContentTitle = "生日"
        pickerOptions.date = defaultSelectedDate
        pickerOptions.startDate = startDate
        pickerOptions.endDate = endDate
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        pickerOptions.bgColorWheel = -1
        pvTime = TimePickerView(pickerOptions)
    }

    private fun setBirthday(date: Date?) {
        // Writes the date back as yyyy-MM-dd, the format that parseBirthday reads and submit
        // sends.
        if (date == null) return
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        binding.tvBirthdaySelect.setTextColor(Color.parseColor("#333333"))
        binding.tvBirthdaySelect.text = format.format(date)
        if (!isBindingUser) {
            hasUserChanged = true
        }
    }

    private fun submitUserInfo() {
        // The nickname is trimmed, so a name made only of spaces fails as empty; the birthday is
        // taken as shown.
        val nickName = binding.etNickname.text.toString().trim()
        val birthday = binding.tvBirthdaySelect.text.toString()
        // Checks run in this order and only the first failure is shown.
        val errorMessage = when {
            nickName.isEmpty() -> "请输入昵称"
            sex == 0 -> "请选择性别"
            birthday.isEmpty() -> "请选择生日"
            else -> null
        }
        if (errorMessage != null) {
            ToastUtils.showToast(errorMessage)
            return
        }

        // The progress dialog is dismissed in both the success and the error callback.
        showDialog()
        val baseQuery = hashMapOf<String, Any>(
            "nickName" to nickName,
            "headImgUrl" to headImgUrl,
            "birthday" to birthday,
            "sex" to sex
        )
        viewModel.request(ModifyUserRequest(baseQuery, null), VoidActionInvoker {
            dismissDialog()
            // Edits are merged into the last known user, falling back to the stored user and then
            // to a default User, so the fields not sent in the request are kept.
            val updatedUser = (currentUser ?: SharedPrefsUtils.getUser() ?: User()).copy(
                nickName = nickName,
                headImgUrl = headImgUrl,
                birthday = birthday,
                sex = sex
            )
            SharedPrefsUtils.putUser(updatedUser)
            ToastUtils.showToast("修改成功")
            finish()
        }) { error ->
            dismissDialog()
            val message = error.message
            ToastUtils.showToast(if (message.isBlank()) "修改失败,请重试" else message)
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; initData loads everything it needs itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyUserInfoActivity::class.java))
        }

        // Called by the time picker's select listener with the chosen date
        @JvmStatic
        fun j(activity: ModifyUserInfoActivity, date: Date?) {
            // Forwards straight to setBirthday, which ignores a null date.
            activity.setBirthday(date)
        }
    }
}
