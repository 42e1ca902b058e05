package com.lorrarex.common.base.viewmodel

/**
 * Model type of view models that keep no repository; [ZKBaseViewModel] is given none of it.
 */
class EmptyViewModel2
