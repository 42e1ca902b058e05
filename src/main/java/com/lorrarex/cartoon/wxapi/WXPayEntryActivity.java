/*
 * Receives WeChat SDK responses and forwards type-5 results, with their error code and error
 * string, as a WxPayResultEvent on the event bus channel named after that class. It shares the
 * static client in WxShareHelper, creating it on first creation if absent, while onNewIntent only
 * uses an existing one.
 */
package com.lorrarex.cartoon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eventbus.EventBusHub;

import com.lorrarex.home.bean.WxPayResultEvent;
import com.lorrarex.home.utils.WxShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A client already set elsewhere is reused; only a missing one is created here, with this
        // activity as context.
        if (WxShareHelper.api == null) {
            WxShareHelper.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        WxShareHelper.api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI iwxapi = WxShareHelper.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 5) {
            EventBusHub.get(WxPayResultEvent.class.getName()).post(new WxPayResultEvent(baseResp.errCode, baseResp.errStr));
        }
        // Unlike the share entry, this activity stays open until a response arrives, then finishes
        // for every response type, not only the forwarded one.
        finish();
    }
}
