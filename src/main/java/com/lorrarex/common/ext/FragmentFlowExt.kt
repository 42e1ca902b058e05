package com.lorrarex.common.ext

import androidx.lifecycle.lifecycleScope
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun <T> ZKBaseFragment<*, *>.collectFragmentEvents(eventFlow: SharedFlow<HttpResult<T>>, block: FlowCallbacks<T>.() -> Unit) {
    val flowCallbacks = FlowCallbacks<T>()
    block.invoke(flowCallbacks)
    val viewLifecycleOwner = viewLifecycleOwner
    viewLifecycleOwner.lifecycleScope.launch { FragmentStateFlowObserver(this@collectFragmentEvents, eventFlow, flowCallbacks).observe() }
}

fun <T> ZKBaseFragment<*, *>.collectFragmentStates(stateFlow: StateFlow<HttpResult<T>?>, block: FlowCallbacks<T>.() -> Unit) {
    val flowCallbacks = FlowCallbacks<T>()
    block.invoke(flowCallbacks)
    val viewLifecycleOwner = viewLifecycleOwner
    viewLifecycleOwner.lifecycleScope.launch { FragmentStateObserver(this@collectFragmentStates, stateFlow, flowCallbacks).observe() }
}
