@file:JvmName("ActivityFlowExtensions")

package com.lorrarex.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Kotlin callers use these as extensions; the work is done by the Java ActivityFlowExtKt.
fun <T> BaseActivity<*, *>.collectEvents(eventFlow: SharedFlow<HttpResult<T>>, block: FlowCallbacks<T>.() -> Unit) =
    ActivityFlowExtKt.collectEvents(this, eventFlow, block)

fun <T> BaseActivity<*, *>.collectStates(stateFlow: StateFlow<HttpResult<T>?>, listener: FlowCallbacks<T>.() -> Unit) =
    ActivityFlowExtKt.collectStates(this, stateFlow, listener)

/**
 * Observes [flow] while this activity or fragment (its view, for a fragment) is at least
 * started: Loading shows the owner's loading overlay, Success and Error hide it and call the
 * callbacks set in [block]. A state flow's null value (no result yet) and its data-less
 * successes call nothing; an event flow's successes always reach onSuccess.
 */
fun <T> LifecycleOwner.observeState(flow: Flow<HttpResult<T>?>, block: ObserveState<T>.() -> Unit) {
    val callbacks = ObserveState<T>().apply(block)
    val owner = if (this is Fragment) viewLifecycleOwner else this
    owner.lifecycleScope.launch {
        owner.whenStarted {
            flow.collect { result ->
                when (result) {
                    is HttpResult.Loading -> showLoading(true)

                    is HttpResult.Success -> {
                        showLoading(false)
                        if (result.data != null || flow !is StateFlow) {
                            callbacks.onSuccess?.invoke(result.data)
                        }
                    }

                    is HttpResult.Error -> {
                        showLoading(false)
                        callbacks.onError?.invoke(result.error)
                    }

                    null -> Unit
                }
            }
        }
    }
}

@JvmName("observeStateOf")
fun <T> observeState(owner: LifecycleOwner, flow: Flow<HttpResult<T>?>, block: ObserveState<T>.() -> Unit) =
    owner.observeState(flow, block)

/**
 * The same as [observeState], for the results of one-off requests.
 */
fun <T> LifecycleOwner.observeRequestState(flow: Flow<HttpResult<T>?>, block: ObserveState<T>.() -> Unit) =
    observeState(flow, block)

private fun LifecycleOwner.showLoading(show: Boolean) {
    when (this) {
        is BaseActivity<*, *> -> if (show) showDialog() else dismissDialog()
        is ZKBaseFragment<*, *> -> if (show) showDialog() else dismissDialog()
    }
}
