package com.lorrarex.home.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.setGone
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.databinding.DialogWordTestBinding
import com.lorrarex.home.databinding.DialogWordTestResumeBinding
import com.lorrarex.home.utils.VoiceLibrary

/**
 * Dialogs of the word test, each with a voice prompt: the raw sound named by audioPath plays while
 * the dialog shows and stops when a button closes it. The start tip and the too-difficult notice
 * have one button, which runs closeAction; the exit confirmation goes on with the test (closeAction)
 * or ends it (primaryAction). Like the other centered dialogs, it closes only through its buttons.
 */
class ChallengeDialog(
    context: Context,
    private val type: ChallengeDialogType,
    private val audioPath: String,
    private val closeAction: (() -> Unit)? = null,
    private val primaryAction: (() -> Unit)? = null,
) : BaseCenterDialog(context) {

    enum class ChallengeDialogType {
        START_TIP,
        EXIT_CONFIRM,
        TOO_DIFFICULT,
    }

    override fun getLayoutId(): Int =
        if (type == ChallengeDialogType.EXIT_CONFIRM) R.layout.dialog_word_test_resume else R.layout.dialog_word_test

    override fun setupViews() {
        val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        if (type == ChallengeDialogType.EXIT_CONFIRM) {
            val binding = DialogWordTestResumeBinding.bind(root)
            binding.tvContent.text = "测试还没有完成，确定要退出吗？"
            binding.tvMiniContent.text = "退出后将按已答的题目给出测试结果"
            binding.ivResumeTest.setOnClickThrottled { close(closeAction) }
            binding.ivEndTest.setOnClickThrottled { close(primaryAction) }
        } else {
            val binding = DialogWordTestBinding.bind(root)
            val button: View
            if (type == ChallengeDialogType.START_TIP) {
                binding.tvDialogContent.text = "听一听单词的读音，选出和它对应的图片吧！"
                binding.ivEnd.setGone()
                button = binding.ivStart
            } else {
                binding.tvDialogContent.text = "题目有点难了，这次测试就到这里吧！"
                binding.ivStart.setGone()
                button = binding.ivEnd
            }
            button.setOnClickThrottled { close(closeAction) }
        }
        setOnShowListener { VoiceLibrary.playVoice(context, audioPath, null) }
    }

    private fun close(action: (() -> Unit)?) {
        VoiceLibrary.stopVoice()
        dismiss()
        action?.invoke()
    }
}
