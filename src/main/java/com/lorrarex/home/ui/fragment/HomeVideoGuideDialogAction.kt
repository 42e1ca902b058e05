/*
 * Queue step that shows the video guide dialog for the user's introduction URL when the fragment
 * allows it; otherwise it advances the queue.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.bean.User
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.ui.dialog.VideoGuideDialog
import com.lorrarex.home.utils.userScopedKey
import unnamed.DialogBuilder
import unnamed.DialogManager

internal class HomeVideoGuideDialogAction(
    private val user: User,
    private val fragment: HomeFragment,
) : (DialogBuilder, DialogManager) -> Unit {
    override fun invoke(builder: DialogBuilder, manager: DialogManager) {
        val videoUrl = user.principleIntroduction.orEmpty()
        if (!fragment.shouldShowHomeVideoGuide(videoUrl)) {
            DialogManager.next()
            return
        }
        // A missing activity advances the queue instead of clearing it.
        val activity = fragment.mActivity ?: run { DialogManager.next(); return }
        // The shown flag is saved before the dialog is displayed, so it is set however the dialog
        // is later dismissed.
        SharedPrefsUtils.putBoolean2(userScopedKey("homeVideoGuideShown"), true)
        val dialog = VideoGuideDialog(
            mActivity = activity,
            videoUrl = videoUrl,
            dismissAction = HomeVideoGuideDismissAction,
        )
        DialogManager.show("home_video_guide", dialog)
    }
}
