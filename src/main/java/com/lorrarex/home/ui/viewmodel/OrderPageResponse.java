/*
 * Response for an order page that carries a code, an OrderPageBean and a message exactly as they
 * were passed in.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.ApiResponse;
import com.lorrarex.home.bean.OrderPageBean;

public final class OrderPageResponse extends ApiResponse<OrderPageBean> {
    public final int code;
    public final OrderPageBean bean;
    public final String msg;

    public OrderPageResponse(int code, OrderPageBean bean, String msg) {
        this.code = code;
        this.bean = bean;
        this.msg = msg;
    }

    @Override
    public final int getResponseCode() {
        return this.code;
    }

    @Override
    public final OrderPageBean getResponseData() {
        return this.bean;
    }

    @Override
    public final String getResponseMsg() {
        return this.msg;
    }

    @Override
    public final boolean isSuccess() {
        int i = this.code;
        // For example, 0 and 200 count as success, while 401 does not; the bean is returned in
        // either case.
        return i == 0 || i == 200;
    }
}
