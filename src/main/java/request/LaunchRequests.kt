package request

import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.core.http.HttpResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import com.lorrarex.common.base.viewmodel.launchRequest as launchViewModelRequest
import com.lorrarex.core.http.httpbase.HttpResult as RequestState

/** Runs [block] in this view model's scope; Loading (when [showLoading]), then its outcome go into [resultState]. */
fun <T> ZKBaseViewModel<*>.launchRequest(
    block: suspend () -> HttpResult<T>,
    resultState: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = launchViewModelRequest(block, resultState, showLoading)

/** The same for a kept state (a state flow whose null value means "no result yet"). */
fun <T> ZKBaseViewModel<*>.launchRequestWithState(
    block: suspend () -> HttpResult<T>,
    resultState: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = launchViewModelRequest(block, resultState, showLoading)
