/*
 * Response with a string payload that holds its code, data and message exactly as they were passed
 * in.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.ApiResponse;

public final class SimpleResponse extends ApiResponse<String> {
    public final int code;
    public final String data;
    public final String msg;

    public SimpleResponse(int code, String data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    @Override
    public final int getResponseCode() {
        return this.code;
    }

    @Override
    public final String getResponseData() {
        return this.data;
    }

    @Override
    public final String getResponseMsg() {
        return this.msg;
    }

    @Override
    public final boolean isSuccess() {
        int i = this.code;
        // For example, codes 0 and 200 count as success, while any other code, such as 500, counts
        // as failure.
        return i == 0 || i == 200;
    }
}
