package com.lorrarex.core.http.httpbase.exception;

/**
 * Request failure carrying the message to show; {@link HttpException} is the one thrown.
 */
public class AppException extends Exception {

    public String errorMsg;

    public AppException(final String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }
}
