package com.lorrarex.core.http

/**
 * Server answer read from a raw body; the same contract as [HttpResult].
 */
abstract class ApiResponse<T> : HttpResult<T>()
