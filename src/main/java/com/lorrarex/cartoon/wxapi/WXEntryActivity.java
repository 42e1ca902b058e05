/*
 * Receives WeChat SDK callbacks on behalf of the app. On creation and on each new intent it
 * creates an API client, lets it dispatch the intent to this handler, then finishes at once, so
 * the activity never stays on screen. Requests are ignored; responses of type 2 are checked for a
 * result code.
 */
package com.lorrarex.cartoon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.cartoon.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery.
        setIntent(intent);
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Only type-2 responses are examined; all other types are dropped without feedback.
        if (resp.getType() == 2) {
            int errCode = resp.errCode;
            // Codes 0 and -2 return quietly; any other code, including ones not listed, shows the
            // share-failed toast.
            if (errCode == 0 || errCode == -2) {
                return;
            }
            String string = getString(R.string.wechat_share_failed);
            ToastUtils.showToast(string);
        }
    }
}
