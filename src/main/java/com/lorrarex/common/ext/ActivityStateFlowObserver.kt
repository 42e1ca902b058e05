/*
 * Collects a Flow of HttpResult values while the Activity is started and routes each state to the
 * Activity's loading dialog and the matching callback; Success and Error both dismiss the dialog
 * before their callback runs.
 */
package com.lorrarex.common.ext

import androidx.lifecycle.whenStarted
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.Flow

/**
 * 封装 Activity 中 Flow 观察，统一处理 Loading / Success / Error 状态，
 * 内部使用生命周期安全的方式进行收集，并在需要时回调 onComplete。
 */
class ActivityStateFlowObserver(
    private val activity: BaseActivity<*, *>,
    private val flow: Flow<HttpResult<Any>>,
    private val callbacks: FlowCallbacks<Any>
) {
    suspend fun observe() {
        // whenStarted pauses collection while the Activity is below STARTED and cancels it on
        // destroy, so observe suspends until the flow completes or that cancellation happens.
        activity.whenStarted {
            flow.collect { result ->
                when (result) {
                    is HttpResult.Loading -> {
                        activity.showDialog()
                        callbacks.onComplete?.invoke()
                    }

                    is HttpResult.Success -> {
                        activity.dismissDialog()
                        callbacks.onSuccess?.invoke(result.data)
                    }

                    is HttpResult.Error -> {
                        activity.dismissDialog()
                        callbacks.onError?.invoke(result.error)
                    }
                }
            }
        }
    }
}
