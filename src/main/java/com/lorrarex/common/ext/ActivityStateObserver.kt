/*
 * Routes states to the dialog and callbacks in the same way for a StateFlow: a new collector
 * receives the current value at once, and since a StateFlow never completes, observe suspends
 * until the Activity is destroyed.
 */
package com.lorrarex.common.ext

import androidx.lifecycle.whenStarted
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.StateFlow

/**
 * 封装 Activity 中 StateFlow 观察，统一处理 Loading / Success / Error 状态，
 * 内部使用生命周期安全的方式进行收集，并在需要时回调 onComplete。
 */
class ActivityStateObserver(
    private val activity: BaseActivity<*, *>,
    private val flow: StateFlow<HttpResult<Any>>,
    private val callbacks: FlowCallbacks<Any>
) {
    suspend fun observe() {
        activity.whenStarted {
            // While collection is paused below STARTED, intermediate StateFlow values are
            // conflated, so only the latest state is handled on resume.
            flow.collect { result ->
                when (result) {
                    is HttpResult.Loading -> {
                        activity.showDialog()
                        callbacks.onComplete?.invoke()
                    }

                    is HttpResult.Success -> {
                        activity.dismissDialog()
                        // A Success with null data still dismisses the dialog but calls no
                        // onSuccess.
                        result.data?.let { callbacks.onSuccess?.invoke(it) }
                    }

                    is HttpResult.Error -> {
                        activity.dismissDialog()
                        callbacks.onError?.invoke(result.error)
                    }

                    // null means no result yet.
                    null -> Unit
                }
            }
        }
    }
}
