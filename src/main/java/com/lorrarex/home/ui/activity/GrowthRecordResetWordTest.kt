/*
 * Callback that starts a word test reset request through requestWithState, reporting progress on
 * the view model's testState flow with a loading indicator.
 */
package com.lorrarex.home.ui.activity

import request.requestWithState
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.ResetWordTestContinuation

/** Retake 测试触发重置 */
class GrowthRecordResetWordTest(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        requestWithState(
            viewModel = viewModel,
            continuation = ResetWordTestContinuation(null),
            testStateFlow = viewModel.testState,
            showLoading = true
        )
    }
}
