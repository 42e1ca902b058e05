/*
 * Shared callback that does nothing when invoked and returns Unit.
 */
package com.lorrarex.home.ui.activity

object ArticleDetailActivityRecordWordCognition4 : Function0<Unit> {
    override fun invoke() = Unit
}
