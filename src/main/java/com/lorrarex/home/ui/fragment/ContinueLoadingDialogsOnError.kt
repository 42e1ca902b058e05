/*
 * On a request failure, the error is ignored and the fragment resumes loading its dialogs.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.core.http.httpbase.exception.HttpException

internal class ContinueLoadingDialogsOnError(
    private val fragment: HomeFragment,
) : (HttpException) -> Unit {
    override fun invoke(throwable: HttpException) {
        fragment.continueLoadingDialogs()
    }
}
