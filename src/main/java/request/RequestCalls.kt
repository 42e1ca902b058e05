package request

import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.core.http.HttpResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import com.lorrarex.core.http.httpbase.HttpResult as RequestState

/** A GET call of the API run by [launchRequest]: its outcome goes into [resultState]. */
fun <T> ZKBaseViewModel<*>.getRequest(
    block: suspend () -> HttpResult<T>,
    resultState: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = launchRequest(block, resultState, showLoading)

/** A POST call of the API run by [launchRequest]: its outcome goes into [resultState]. */
fun <T> ZKBaseViewModel<*>.postRequest(
    block: suspend () -> HttpResult<T>,
    resultState: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = launchRequest(block, resultState, showLoading)

/** Runs [continuation] for [viewModel] by [launchRequest], its outcome going into [testStateFlow]. */
fun <T> requestWithState(
    viewModel: ZKBaseViewModel<*>,
    continuation: suspend () -> HttpResult<T>,
    testStateFlow: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = viewModel.launchRequest(continuation, testStateFlow, showLoading)
