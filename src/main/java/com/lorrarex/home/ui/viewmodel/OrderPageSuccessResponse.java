/*
 * Fixed successful response with code 0, an empty message and isSuccess true, carrying the given
 * OrderPageBean as its data.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.ApiResponse;
import com.lorrarex.home.bean.OrderPageBean;

public final class OrderPageSuccessResponse extends ApiResponse<OrderPageBean> {
    public final OrderPageBean bean;

    public OrderPageSuccessResponse(OrderPageBean orderPageBean) {
        // The bean may be any value, including null, because nothing checks it.
        this.bean = orderPageBean;
    }

    @Override
    public final int getResponseCode() {
        return 0;
    }

    @Override
    public final OrderPageBean getResponseData() {
        return this.bean;
    }

    @Override
    public final String getResponseMsg() {
        return "";
    }

    @Override
    public final boolean isSuccess() {
        return true;
    }
}
