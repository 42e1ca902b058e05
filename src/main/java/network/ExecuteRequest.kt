package network

import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.core.http.HttpResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import com.lorrarex.core.http.httpbase.HttpResult as RequestState

/** Runs [block] in this view model's scope by [launchRequest]; its outcome goes into [resultState]. */
fun <T> ZKBaseViewModel<*>.executeRequest(
    block: suspend () -> HttpResult<T>,
    resultState: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = launchRequest(block, resultState, showLoading)
