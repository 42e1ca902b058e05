package com.lorrarex.common.bean

/**
 * 登录失效事件（sid 失效时发送，主页收到后回到登录页）
 */
class TokenInvalidEvent
