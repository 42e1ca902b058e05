/*
 * Collects a Flow of HttpResult values against the Fragment's view lifecycle, showing the
 * Fragment's loading dialog on Loading and dismissing it before the success or error callback
 * runs.
 */
package com.lorrarex.common.ext

import androidx.lifecycle.whenStarted
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.Flow

/**
 * 封装 Fragment 中 Flow 观察，统一处理 Loading / Success / Error 状态，
 * 使用 viewLifecycleOwner.whenStarted，避免在错误的生命周期时机进行收集，
 * 并在需要时回调 onComplete。
 */
class FragmentStateFlowObserver(
    private val fragment: ZKBaseFragment<*, *>,
    private val flow: Flow<HttpResult<Any>>,
    private val callbacks: FlowCallbacks<Any>
) {
    suspend fun observe() {
        // viewLifecycleOwner throws if the view does not exist, so observe must be called between
        // onCreateView and onDestroyView; collection pauses below STARTED and is cancelled when
        // the view is destroyed, not the Fragment.
        fragment.viewLifecycleOwner.whenStarted {
            flow.collect { result ->
                when (result) {
                    is HttpResult.Loading -> {
                        fragment.showDialog()
                        callbacks.onComplete?.invoke()
                    }

                    is HttpResult.Success -> {
                        fragment.dismissDialog()
                        callbacks.onSuccess?.invoke(result.data)
                    }

                    is HttpResult.Error -> {
                        fragment.dismissDialog()
                        callbacks.onError?.invoke(result.error)
                    }
                }
            }
        }
    }
}
