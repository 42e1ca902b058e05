/*
 * Shows a centered dialog with two WeChat share targets, timeline and chat session. Both targets
 * go through one WechatLinkShare built from this dialog and the caller's shareAction. setupViews
 * binds the layout, scales the panel, prompt and close button in landscape, and wires throttled
 * click handlers; a shared callback switches the prompt between the preparing text and promptRes.
 * onStart makes the window fill the screen and applies immersive flags when the host's status bar
 * is hidden. onStop cancels any share still pending.
 */
package com.lorrarex.home.ui.dialog

import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.utils.dpToPxFloat
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.databinding.DialogWechatShareBinding
import kotlin.math.roundToInt
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class WechatShareDialog(
    activity: BaseActivity<*, *>,
    shareAction: suspend () -> Link
) : BaseCenterDialog(activity) {

    /**
     * Result of shareAction: url, title and description go into the WeChat webpage message, and
     * coverUrl is loaded as its thumbnail. A blank coverUrl means no thumbnail.
     */
    data class Link(
        val url: String,
        val title: String,
        val description: String,
        val coverUrl: String
    )

    /**
     * Stored so setupViews can read resources and onStart can reach the host window; the helper
     * gets the constructor parameter directly.
     */
    private val activity: ComponentActivity = activity
    private val promptRes = R.string.read_achievement_share_prompt
    private val shareHelper = WechatLinkShare(activity, this, shareAction)

    override fun getLayoutId() = R.layout.dialog_wechat_share

    override fun setupViews() {
        val binding = DialogWechatShareBinding.bind(findViewById<View>(R.id.wechatShareRoot)!!)
        setCancelable(true)

        val configuration = activity.resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The panel is 42% of the screen width, capped by the screen height and by 490 dp. For
            // example, a 900×400 dp screen gives 378 dp, which passes both caps, so sizeScale is
            // 378/340 ≈ 1.11.
            val sharePanelSizeDp = (configuration.screenWidthDp * 0.42f)
                .coerceAtMost(configuration.screenHeightDp.toFloat())
                .coerceAtMost(490f)
            val sizeScale = sharePanelSizeDp / 340f
            binding.sharePanel.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintMaxWidth = sharePanelSizeDp.dpToPxFloat().roundToInt()
            }
            // The prompt grows from 20 dp by the same scale but never drops below 16 dp; at scale
            // 1.11 it is about 22.2 dp.
            binding.tvPrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (20f * sizeScale).coerceAtLeast(16f))
            binding.ivClose.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // At scale 1.11 the close button is about 31.1 dp square, and its top margin is
                // about 48.9 dp.
                val buttonSize = (28f * sizeScale).dpToPxFloat().roundToInt()
                width = buttonSize
                height = buttonSize
                topMargin = (44f * sizeScale).dpToPxFloat().roundToInt()
            }
        }
        binding.tvPrompt.setText(promptRes)
        binding.ivClose.setOnClickThrottled { dismiss() }
        // Both buttons share this one callback. Because the helper ignores taps while it is busy,
        // a tap on the other button cannot start a parallel share that would flip the prompt.
        val onPreparingChanged = { preparing: Boolean ->
            binding.tvPrompt.setText(
                if (preparing) R.string.wechat_share_preparing else promptRes
            )
        }
        binding.ivShareTimeline.setOnClickThrottled {
            shareHelper.share(SendMessageToWX.Req.WXSceneTimeline, onPreparingChanged)
        }
        binding.ivShareFriend.setOnClickThrottled {
            shareHelper.share(SendMessageToWX.Req.WXSceneSession, onPreparingChanged)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setDimAmount(0.5f)

        // Stay immersive when the host activity has its status bar hidden.
        val decorView = activity.window.decorView
        val insets = ViewCompat.getRootWindowInsets(decorView)
        // The flags are applied only when the status bar is known to be hidden. Null insets, for
        // example on an unattached decor view, leave the dialog's flags untouched.
        if (insets?.isVisible(WindowInsetsCompat.Type.statusBars()) == false) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun onStop() {
        // Cancelling lets the helper's finally block restore the prompt; clearing job means the
        // next share() call is not blocked by a stale reference.
        shareHelper.job?.cancel()
        shareHelper.job = null
        super.onStop()
    }
}
