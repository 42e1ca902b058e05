/*
 * View model that submits a redemption code through a RedeemCode request. The shared flow is
 * created once in the constructor, and each call to exchangeRedeemCode launches a new request
 * against that same flow, so observers receive one result per submission.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.common.base.viewmodel.EmptyViewModel2;
import com.lorrarex.common.base.viewmodel.RequestExtKt;
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel;
import com.lorrarex.core.http.httpbase.HttpResult;

import java.util.HashMap;

import eventbus.EventBusHub;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RedemptionCodeViewModel extends ZKBaseViewModel<EmptyViewModel2> {
    public final MutableSharedFlow<HttpResult<Object>> exchangeRedeemCodeState;

    public RedemptionCodeViewModel() {
        super();
        this.exchangeRedeemCodeState = EventBusHub.create();
    }

    /**
     * 兑换会员：把输入的兑换码提交核销，结果发到 exchangeRedeemCodeState。
     */
    public final void exchangeRedeemCode(String code) {
        HashMap<String, String> params = new HashMap<>();
        // The code is put under the key "code" unchanged; this method does not check for null or
        // empty input.
        params.put("code", code);
        RequestExtKt.launchRequest(this, new RedeemCode(params), exchangeRedeemCodeState, false);
    }
}
