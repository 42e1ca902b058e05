package network

import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.core.http.HttpResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import com.lorrarex.core.http.httpbase.HttpResult as RequestState

/** Runs [request] by [launchRequest]; its outcome goes into [requestData]. */
fun <T> ZKBaseViewModel<*>.request(
    request: suspend () -> HttpResult<T>,
    requestData: FlowCollector<RequestState<T>>,
    showLoading: Boolean = false
): Job = launchRequest(request, requestData, showLoading)
