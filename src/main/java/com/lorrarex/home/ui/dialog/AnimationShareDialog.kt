/*
 * Opens a WeChat share dialog for an animation's reading achievement and builds the link content
 * lazily. show() validates state and login, builds the share URL, and creates a fresh
 * CompletableDeferred stored in linkProvider. It then starts viewModel.animationsShare, whose
 * outcome reaches the examState observer registered in init. The dialog's provider lambda waits up
 * to 2.5 seconds on that deferred and falls back to the arguments or string resources for any
 * missing field. Dismissal is handed to ShareDialogDismissListener along with the request task,
 * the deferred and this instance.
 */
package com.lorrarex.home.ui.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.net.Uri
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.bean.AnimationShareDataBean
import com.lorrarex.core.http.httpbase.exception.HttpException
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.ToastUtils
import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeoutOrNull

class AnimationShareDialog(
    val activity: BaseActivity<*, HomeViewModel>,
    val viewModel: HomeViewModel
) {
    /**
     * Non-null while a dialog from show() exists; show() refuses to open another in that case.
     */
    @JvmField
    var dialog: Dialog? = null
    /**
     * The deferred the current provider lambda awaits; it is assigned before the share request is
     * started.
     */
    @JvmField
    var linkProvider: CompletableDeferred<AnimationShareDataBean>? = null

    /**
     * Registered once per instance, so every show() shares the same success and error handlers.
     */
    init {
        observeState(activity, viewModel.examState) {
            onSuccess = ShareDataHandler(this@AnimationShareDialog) as (AnimationShareDataBean) -> Unit
            onError = ErrorHandler(this@AnimationShareDialog) as (HttpException) -> Unit
        }
    }

    fun show(
        aid: Long,
        title: String,
        coverUrl: String,
        onDismiss: () -> Unit
    ): Boolean {
        // Returns false with no side effects for a non-positive aid, a finishing or destroyed
        // activity, or an already open dialog.
        if (aid <= 0 || activity.isFinishing || activity.isDestroyed || dialog != null) return false

        // A stored user with id 0 or below counts as not logged in.
        val user = SharedPrefsUtils.getUser()?.takeIf { it.id > 0 }
        if (user == null) {
            ToastUtils.showToast(activity.getString(R.string.wechat_share_login_required))
            return false
        }

        // Appends userId and aid as query parameters, e.g. user 42 and aid 7 give userId=42&aid=7.
        val apiUrl = Uri.parse("https://app.example/animation/page/share.html")
            .buildUpon()
            .appendQueryParameter("userId", user.id.toString())
            .appendQueryParameter("aid", aid.toString())
            .build()
            .toString()
        val shareDataProvider = CompletableDeferred<AnimationShareDataBean>()
        // Each text field prefers the fetched value, then the caller's argument, then a string
        // resource.
        val provider: suspend () -> WechatShareDialog.Link = {
            // Wait briefly for the share data; fall back to defaults on timeout
            val shareData = withTimeoutOrNull(2_500) { shareDataProvider.await() }
            val nickName = shareData?.nickName.orEmpty().ifBlank { user.nickName.orEmpty() }
                .ifBlank { activity.getString(R.string.read_achievement_share_fallback_name) }
            WechatShareDialog.Link(
                url = apiUrl,
                title = activity.getString(
                    R.string.read_achievement_share_title,
                    nickName,
                    shareData?.title.orEmpty().ifBlank { title }
                        .ifBlank { activity.getString(R.string.read_achievement_share_fallback_title) }
                ),
                description = shareData?.let {
                    // Joins at most three words with "、"; five words give the first three wrapped
                    // in the truncated-words string, and an empty list gives the no-words string.
                    val wordText = it.articleWordList.orEmpty()
                        .take(3)
                        .joinToString("、")
                        .let { text ->
                            when {
                                it.articleWordList.orEmpty().size > 3 -> {
                                    activity.getString(R.string.read_achievement_share_truncated_words, text)
                                }

                                text.isBlank() -> {
                                    activity.getString(R.string.read_achievement_share_no_words)
                                }

                                else -> text
                            }
                        }

                    // When shareData is null after the timeout, the fallback description below is
                    // used instead.
                    activity.getString(
                        R.string.read_achievement_share_description,
                        it.totalReadDays,
                        wordText,
                        it.totalKnownWordCount
                    )
                } ?: activity.getString(R.string.read_achievement_share_fallback_description),
                coverUrl = shareData?.animationImgUrl.orEmpty().ifBlank { coverUrl }
            )
        }

        // Landscape uses WechatShareDialog; otherwise WechatShareDialog2 receives the suspend
        // lambda cast to its JVM form, a function taking a Continuation.
        dialog = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WechatShareDialog(activity, provider)
        } else {
            WechatShareDialog2(activity, provider as (Continuation<WechatShareDialog.Link>) -> Any?)
        }
        linkProvider = shareDataProvider
        // Started only after linkProvider is set, so a result always has a deferred to target.
        val task = viewModel.animationsShare(aid)
        dialog?.apply {
            setOnDismissListener(
                ShareDialogDismissListener(task, shareDataProvider, this@AnimationShareDialog, this, onDismiss)
            )
            show()
        }
        // True means a dialog was created and shown.
        return true
    }


}
