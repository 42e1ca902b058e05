/*
 * Wraps a completion callback as a Function0 that only forwards the call to it.
 */
package com.lorrarex.home.ui.activity

class ArticleDetailActivityPlaySelectIncorrectAudio1(
    private val onComplete: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onComplete()
    }
}
