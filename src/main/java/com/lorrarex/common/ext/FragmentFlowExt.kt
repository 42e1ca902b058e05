@file:JvmName("FragmentFlowExtensions")

package com.lorrarex.common.ext

import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// Kotlin callers use these as extensions; the work is done by the Java FragmentFlowExtKt.
fun <T> ZKBaseFragment<*, *>.collectFragmentEvents(eventFlow: SharedFlow<HttpResult<T>>, block: FlowCallbacks<T>.() -> Unit) =
    FragmentFlowExtKt.collectFragmentEvents(this, eventFlow, block)

fun <T> ZKBaseFragment<*, *>.collectFragmentStates(stateFlow: StateFlow<HttpResult<T>?>, block: FlowCallbacks<T>.() -> Unit) =
    FragmentFlowExtKt.collectFragmentStates(this, stateFlow, block)
