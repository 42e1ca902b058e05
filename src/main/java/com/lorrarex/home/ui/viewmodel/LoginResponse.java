/*
 * Response that pairs a LoginResultBean with the code and message of a SimpleResponse.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.ApiResponse;
import com.lorrarex.home.bean.LoginResultBean;

public final class LoginResponse extends ApiResponse<LoginResultBean> {
    public final LoginResultBean bean;
    public final ApiResponse<String> failure;

    public LoginResponse(LoginResultBean loginResultBean, SimpleResponse simpleResponse) {
        this.bean = loginResultBean;
        this.failure = simpleResponse;
    }

    @Override
    public final int getResponseCode() {
        // Code and message come from the wrapped SimpleResponse, not from the bean.
        return this.failure.getResponseCode();
    }

    @Override
    public final LoginResultBean getResponseData() {
        return this.bean;
    }

    @Override
    public final String getResponseMsg() {
        return this.failure.getResponseMsg();
    }

    @Override
    public final boolean isSuccess() {
        // Always true, whatever the wrapped code; for example, a wrapped code of 500 still reports
        // success while returning 500 as its code.
        return true;
    }
}
