package com.lorrarex.core.http.httpbase;

/**
 * Categories of request failures, each with the message shown to the user.
 */
public enum ErrorCode {
    NETWORK_ERROR("网络连接失败，请检查网络"),
    PARSE_ERROR("数据解析失败"),
    SSL_ERROR("证书验证失败"),
    TIMEOUT_ERROR("网络连接超时，请稍后再试"),
    UNKNOWN("请求失败，请稍后再试");

    public final String message;

    ErrorCode(String message) {
        this.message = message;
    }
}
