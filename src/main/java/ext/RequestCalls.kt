package ext

import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.core.http.HttpResult
import com.lorrarex.core.http.httpbase.exception.HttpException
import kotlinx.coroutines.Job
import com.lorrarex.common.base.viewmodel.request as viewModelRequest

/** Runs [block] by the view model's request helper: [onSuccess] gets the data, [onError] the failure. */
fun <T> ZKBaseViewModel<*>.request(
    block: suspend () -> HttpResult<T>,
    onSuccess: (T) -> Unit,
    onError: (HttpException) -> Unit = {}
): Job = viewModelRequest(block, onSuccess, onError)
