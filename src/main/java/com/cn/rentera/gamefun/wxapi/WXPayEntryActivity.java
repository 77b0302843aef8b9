/*
 * Receives the intents the WeChat SDK sends back to the app, hands each one to the SDK's
 * handleIntent with this activity as the callback, and on a pay response sends the WeChatPayResult
 * event carrying the response's errCode. onCreate builds the API with the app id before handling
 * the first intent, and onNewIntent reuses that same API for later ones.
 */
package com.cn.rentera.gamefun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.utils.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns here after a payment; the paying page gets WeChatPayResult with the "code"
 * (0 paid, -1 failed, -2 cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.wx_appid);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this callback rather than the
        // first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", resp.errCode);
            EventTool.getInstance().send(EventType.WeChatPayResult, bundle);
        }
        // Runs for every response type, so the activity closes even when the response is not a
        // payment.
        finish();
    }
}
