/*
 * Exception carrying a user-facing message: the text given, a fixed default when that text is
 * null, or an ErrorCode's message with the cause attached.
 */
package com.lorrarex.core.http.httpbase.exception;

import com.lorrarex.core.http.httpbase.ErrorCode;

public final class HttpException extends AppException {

    public final String message;

    public HttpException(final String detailMessage) {
        super(detailMessage);
        if (detailMessage == null) {
            message = "请求失败，请稍后再试";
        } else {
            message = detailMessage;
        }
        errorMsg = message;
    }

    public HttpException(final ErrorCode errorCode, final Throwable cause) {
        super(errorCode.message);
        this.message = errorCode.message;
        initCause(cause);
    }
}
