/*
 * Prepares and sends a WeChat webpage share for a dialog. share() first checks that WeChat is
 * installed, then launches one coroutine on the activity's lifecycle scope. That coroutine fetches
 * the Link from shareAction, loads a cover thumbnail through Coil under a time limit, and passes
 * both to WxShareHelper. The running coroutine is kept in job, so a second tap is ignored while it
 * runs and the owning dialog can cancel it. onPreparingChanged receives true when the coroutine
 * starts and false however it ends.
 */
package com.lorrarex.home.ui.dialog

import android.app.Dialog
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.home.ui.dialog.WechatShareDialog.Link
import com.lorrarex.home.utils.WxShareHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class WechatLinkShare(
    private val activity: ComponentActivity,
    private val dialog: Dialog,
    private val shareAction: suspend () -> Link
) {

    val context: Context = dialog.context
    /**
     * Public so WechatShareDialog.onStop can cancel the running share and clear it.
     */
    @JvmField
    var job: Job? = null

    fun share(scene: Int, onPreparingChanged: (Boolean) -> Unit) {
        // While a share is in flight, further taps do nothing; once the job has finished or been
        // cancelled, a new share can start.
        if (job?.isActive == true) return
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showToast(context.getString(R.string.wechat_share_unavailable))
            return
        }

        job = activity.lifecycleScope.launch {
            onPreparingChanged(true)
            try {
                val link = shareAction()
                // Hardware bitmaps are turned off so that the loaded drawable becomes an ordinary
                // bitmap that can be passed to the share call.
                val request = ImageRequest.Builder(context)
                    .data(link.coverUrl)
                    .size(SHARE_THUMB_SIZE_PX)
                    .allowHardware(false)
                    .build()
                val thumb = if (link.coverUrl.isBlank()) {
                    null
                } else {
                    // If the cover does not load within COVER_TIMEOUT_MS (2.5 s), thumb is null
                    // and the share still goes out without an image.
                    withTimeoutOrNull(COVER_TIMEOUT_MS) {
                        context.imageLoader.execute(request).drawable?.toBitmap()
                    }
                }

                // The dialog may have closed, or the activity left the resumed state, while
                // loading. Returning here skips the share, but the finally block still runs.
                if (!dialog.isShowing || activity.lifecycle.currentState < Lifecycle.State.RESUMED) {
                    return@launch
                }
                val shared = WxShareHelper.shareWebpageToWx(
                    context,
                    scene,
                    link.url,
                    thumb,
                    link.title,
                    link.description
                )
                if (shared) {
                    dialog.dismiss()
                } else {
                    ToastUtils.showToast(context.getString(R.string.wechat_share_failed))
                }
            } finally {
                // Runs after success, early return, an exception or cancellation, so the prompt
                // never stays in its preparing state.
                onPreparingChanged(false)
            }
        }
    }

    companion object {
        private const val SHARE_THUMB_SIZE_PX = 120
        private const val COVER_TIMEOUT_MS = 2_500L
    }
}
