/*
 * Response for an SMS code request that carries a code, a SmsCodeBean and a message exactly as
 * they were passed in.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.ApiResponse;
import com.lorrarex.home.bean.SmsCodeBean;

public final class SmsCodeResponse extends ApiResponse<SmsCodeBean> {
    public final int code;
    public final SmsCodeBean bean;
    public final String msg;

    public SmsCodeResponse(int code, SmsCodeBean bean, String msg) {
        this.code = code;
        this.bean = bean;
        this.msg = msg;
    }

    @Override
    public final int getResponseCode() {
        return this.code;
    }

    @Override
    public final SmsCodeBean getResponseData() {
        return this.bean;
    }

    @Override
    public final String getResponseMsg() {
        return this.msg;
    }

    @Override
    public final boolean isSuccess() {
        int i = this.code;
        // For example, codes 0 and 200 count as success, while 400 does not; the bean is returned
        // in either case.
        return i == 0 || i == 200;
    }
}
