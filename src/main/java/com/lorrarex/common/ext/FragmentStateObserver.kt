/*
 * StateFlow counterpart of FragmentStateFlowObserver: the current state reaches the collector at
 * once, and since a StateFlow never completes, observe suspends until the Fragment's view is
 * destroyed.
 */
package com.lorrarex.common.ext

import androidx.lifecycle.whenStarted
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.StateFlow

/**
 * 封装 Fragment 中 StateFlow 观察，统一处理 Loading / Success / Error 状态，
 * 使用 viewLifecycleOwner.whenStarted，避免在错误的生命周期时机进行收集，
 * 并在需要时回调 onComplete。
 */
class FragmentStateObserver(
    private val fragment: ZKBaseFragment<*, *>,
    private val flow: StateFlow<HttpResult<Any>>,
    private val callbacks: FlowCallbacks<Any>
) {
    suspend fun observe() {
        // Binding to the view lifecycle stops dialog calls after onDestroyView even when the
        // Fragment instance outlives its view, as on the back stack; reading viewLifecycleOwner
        // with no view throws.
        fragment.viewLifecycleOwner.whenStarted {
            flow.collect { result ->
                when (result) {
                    is HttpResult.Loading -> {
                        fragment.showDialog()
                        callbacks.onComplete?.invoke()
                    }

                    is HttpResult.Success -> {
                        fragment.dismissDialog()
                        // Null data skips onSuccess, whereas the Flow variant passes data through
                        // unchecked.
                        result.data?.let { callbacks.onSuccess?.invoke(it) }
                    }

                    is HttpResult.Error -> {
                        fragment.dismissDialog()
                        callbacks.onError?.invoke(result.error)
                    }

                    // null means no result yet.
                    null -> Unit
                }
            }
        }
    }
}
