/*
 * Lists the accounts saved on the device and lets the user switch to one, delete other accounts in
 * a manage mode, log out, or cancel the current account on the server. initData first records the
 * logged-in user and its stored sid in LoginAccountStore so the list includes that account.
 * refreshAccounts then reloads the store, moves the current account to the front, writes that
 * order back and hands the list to the adapter. The isEditMode flag is shared by the manage
 * toggle, the row binder and refreshAccounts, and every toggle rebuilds the list so rows pick up
 * the new mode.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import com.lorrarex.common.utils.ToastUtils.showToast
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.http.ApiClient
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import com.lorrarex.home.bean.LoginAccountBean
import com.lorrarex.home.databinding.ActivityAccountManagerBinding
import com.lorrarex.home.databinding.ItemAccountAddBinding
import com.lorrarex.home.databinding.ItemAccountManagerBinding
import com.lorrarex.home.ui.activity.LoginPhoneActivity.Companion as LoginPhoneActivity
import com.lorrarex.home.ui.dialog.TwoButtonDialog
import com.lorrarex.home.ui.viewmodel.ActionInvoker
import com.lorrarex.home.ui.viewmodel.CancelAccountRequest
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.utils.LoginAccountStore
import com.lorrarex.home.utils.logoutToLogin
import network.request

class AccountManagerActivity : BaseActivity<ActivityAccountManagerBinding, HomeViewModel>() {

    /**
     * Assigned in initAccountList; while it is still null, refreshAccounts updates nothing.
     */
    private var accountAdapter: BindingAdapter? = null
    /**
     * When true, rows of non-current accounts show a delete icon, tapping a row deletes instead of
     * switching, and the add-account row is left out of the list.
     */
    private var isEditMode = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountManagerActivity::class.java))
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_account_manager

    override fun initData() {
        SharedPrefsUtils.getUser()?.let { user ->
            val sid = SharedPrefsUtils.getString2("sid", null)
            // Only a non-blank sid is saved, so a user without a session id is not recorded as an
            // account.
            if (!sid.isBlank()) {
                LoginAccountStore.saveAccount(LoginAccountBean.fromUser(sid, user))
            }
        }
    }

    override fun initViewObservable() {
        applySystemBarsPadding(binding.root)

        binding.titleBar.tvTitle.text = "账号设置"
        ViewUtils.setOnClickThrottled(binding.titleBar.ivBack) { finish() }

        ViewUtils.setOnClickThrottled(binding.tvManage) {
            isEditMode = !isEditMode
            updateEditMode()
        }

        initAccountList()

        ViewUtils.setOnClickThrottled(binding.tvLogout) { showLogoutDialog() }
        ViewUtils.setOnClickThrottled(binding.tvCancelAccount) { showCancelAccountDialog() }

        refreshAccounts()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here makes an account added through LoginPhoneActivity appear when the user
        // comes back to this screen.
        refreshAccounts()
    }


    /**
     * 初始化账号列表适配器
     */
    private fun initAccountList() {
        val recyclerView = binding.rvAccount
        recyclerView.linear()

        accountAdapter = recyclerView.setup {
            addType<LoginAccountBean>(R.layout.item_account_manager)
            addType<AddAccountItem>(R.layout.item_account_add)

            onBind {
                // Rows dispatch on the model type to the matching item binding; a model of any
                // other type is left unbound.
                when (val item = getModel<Any>()) {
                    is LoginAccountBean -> {
                        val itemBinding = getBinding<ItemAccountManagerBinding>()
                        bindAccountItem(itemBinding, item)
                    }

                    is AddAccountItem -> {
                        val itemBinding = getBinding<ItemAccountAddBinding>()
                        bindAddAccountItem(itemBinding)
                    }
                }
            }
        }
    }

    /**
     * 绑定普通账号项
     */
    private fun bindAccountItem(binding: ItemAccountManagerBinding, bean: LoginAccountBean) {
        if (bean.avatarUrl.isBlank()) {
            binding.ivAvatar.setImageResource(R.drawable.ic_default_face)
        } else {
            ImageViewLoader.loadImageWithTransform(binding.ivAvatar, bean.avatarUrl)
        }

        binding.tvName.text = bean.getDisplayName()
        binding.tvPhone.text = bean.getDisplayPhone()

        // This value is captured when the row is bound and reused by the click handler below, so
        // the list must be rebound after the current account changes.
        val isCurrent = LoginAccountStore.isCurrentAccount(bean)
        if (bean.getDisplayPhone().isBlank()) {
            ViewUtils.setGone(binding.tvPhone)
        } else {
            ViewUtils.setVisible(binding.tvPhone)
        }

        if (isCurrent) {
            ViewUtils.setVisible(binding.tvCurrent)
        } else {
            ViewUtils.setGone(binding.tvCurrent)
        }

        // The current account never shows a delete icon, even in manage mode.
        if (isEditMode && !isCurrent) {
            ViewUtils.setVisible(binding.ivDelete)
        } else {
            ViewUtils.setGone(binding.ivDelete)
        }

        // The listener is set on every bind, whatever the icon's visibility; a hidden icon simply
        // cannot be tapped.
        ViewUtils.setOnClickThrottled(binding.ivDelete) {
            showDeleteAccountDialog(bean)
        }

        // In manage mode a tap deletes, refusing the current account with a toast; otherwise it
        // switches to this account.
        ViewUtils.setOnClickThrottled(binding.root) {
            if (isEditMode) {
                if (isCurrent) {
                    showToast("当前账号不能删除")
                } else {
                    showDeleteAccountDialog(bean)
                }
            } else {
                switchAccount(bean)
            }
        }
    }

    /**
     * 绑定添加账号项
     */
    private fun bindAddAccountItem(binding: ItemAccountAddBinding) {
        ViewUtils.setOnClickThrottled(binding.root) {
            LoginPhoneActivity.startFromAccountManager(this)
        }
    }

    /**
     * 刷新账号列表
     */
    fun refreshAccounts() {
        val accounts = LoginAccountStore.loadAccounts()
        // Reorders and then saves, so the stored order matches the shown order. Example: stored
        // [B, A] with A current becomes [A, B], which outside manage mode is shown as [A, B,
        // AddAccountItem].
        LoginAccountStore.moveCurrentAccountToFront(accounts)
        LoginAccountStore.saveAccounts(accounts)
        val items = if (isEditMode) accounts else accounts + AddAccountItem()
        accountAdapter?.models = items
    }

    /**
     * 显示注销账号确认框
     */
    private fun showCancelAccountDialog() {
        TwoButtonDialog(
            this,
            "确定要注销当前账号吗？",
            "取消",
            "注销"
        ) {
            val accounts = LoginAccountStore.loadAccounts()
            LoginAccountStore.moveCurrentAccountToFront(accounts)
            LoginAccountStore.saveAccounts(accounts)
            // The current account is found after the same reordering; if none matches, it is null
            // and success removes nothing locally.
            val account = accounts.firstOrNull(LoginAccountStore::isCurrentAccount)
            showDialog()
            request(
                viewModel,
                CancelAccountRequest(null),
                ActionInvoker {
                    dismissDialog()
                    // The local entry is removed only after the server request succeeds, and then
                    // the app goes back to login.
                    account?.let(LoginAccountStore::removeAccount)
                    showToast("账号已注销")
                    logoutToLogin(this)
                },
                { error: HttpException ->
                    dismissDialog()
                    val message = error.message
                    // Falls back to a fixed message when the error carries a blank message.
                    showToast(if (message.isBlank()) "注销失败，请稍后再试" else message)
                }
            )
        }.show()
    }

    /**
     * 显示删除账号确认框
     */
    private fun showDeleteAccountDialog(bean: LoginAccountBean) {
        // The delete dialog can be reached from both the icon and the row tap, so the current
        // account is refused here as well.
        if (LoginAccountStore.isCurrentAccount(bean)) {
            showToast("当前账号不能删除")
            return
        }

        TwoButtonDialog(
            this,
            "确定要删除该账号吗？",
            "取消",
            "删除"
        ) {
            LoginAccountStore.removeAccount(bean)
            showToast("账号已删除")
            refreshAccounts()
        }.show()
    }

    /**
     * 显示退出登录确认框
     */
    private fun showLogoutDialog() {
        TwoButtonDialog(
            this,
            "确定要退出当前账号吗？",
            "取消",
            "退出"
        ) {
            logoutToLogin(this)
        }.show()
    }

    /**
     * 切换账号
     */
    private fun switchAccount(bean: LoginAccountBean) {
        // Tapping the current account does nothing, and an account without a sid is refused.
        if (LoginAccountStore.isCurrentAccount(bean)) {
            return
        }
        if (bean.sid.isBlank()) {
            showToast("账号信息不完整，请重新登录")
            return
        }

        // Cookies are cleared before the new sid is stored, so later requests do not carry cookies
        // from the previous session.
        ApiClient.getInstance().clearCookies()
        SharedPrefsUtils.putString2("sid", bean.sid)
        SharedPrefsUtils.putBoolean2("isLogin", true)
        bean.toUserSnapshot()?.let(SharedPrefsUtils::putUser)

        val accounts = LoginAccountStore.loadAccounts()
        val targetIndex = accounts.indexOfFirst { LoginAccountStore.isSameAccount(it, bean) }
        // A target already at index 0, or not found (-1), leaves the store unchanged. Example: C
        // at index 2 in [A, B, C] gives [C, A, B].
        if (targetIndex > 0) {
            accounts.add(0, accounts.removeAt(targetIndex))
            LoginAccountStore.saveAccounts(accounts)
        }
        val intent = Intent(this, HomeActivity::class.java)
        // These flags clear the existing task, including this activity, so HomeActivity starts
        // fresh with the refreshHome extra.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("refreshHome", true)
        startActivity(intent)
        finish()
    }

    /**
     * 更新管理模式UI
     */
    private fun updateEditMode() {
        // Manage mode hides the logout and cancel buttons, and refreshAccounts rebinds every row
        // with the new mode while adding or dropping the add-account item.
        binding.tvManage.text = if (isEditMode) "取消管理" else "管理"
        if (isEditMode) {
            ViewUtils.setGone(binding.tvLogout)
            ViewUtils.setGone(binding.tvCancelAccount)
        } else {
            ViewUtils.setVisible(binding.tvLogout)
            ViewUtils.setVisible(binding.tvCancelAccount)
        }
        refreshAccounts()
    }

    /**
     * 添加账号项标记类
     */
    class AddAccountItem
}
