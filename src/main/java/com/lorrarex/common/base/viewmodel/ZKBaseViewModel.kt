package com.lorrarex.common.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * Base view model. It observes the lifecycle of the screen that creates it (the base activity and
 * fragments add it), and its requests run in viewModelScope through the helpers in RequestExt.kt.
 *
 * @param model the model/repository the view model works with; none by default
 */
open class ZKBaseViewModel<T>(val model: T? = null) : ViewModel(), LifecycleObserver
