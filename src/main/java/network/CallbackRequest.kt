package network

import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.base.viewmodel.request
import com.lorrarex.core.http.HttpResult
import com.lorrarex.core.http.httpbase.exception.HttpException
import kotlinx.coroutines.Job

/** Runs [block] in [viewModel]'s scope by its request helper: [onSuccess] gets the data, [onError] the failure. */
fun <T> request(
    viewModel: ZKBaseViewModel<*>,
    block: suspend () -> HttpResult<T>,
    onSuccess: (T) -> Unit,
    onError: (HttpException) -> Unit = {}
): Job = viewModel.request(block, onSuccess, onError)
