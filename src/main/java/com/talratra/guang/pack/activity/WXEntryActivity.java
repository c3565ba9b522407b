/*
 * Receives WeChat callbacks through the SDK's handleIntent, which calls back onReq or onResp. A
 * response is forwarded with the static tempFrom to the WxCallback service, and the activity
 * closes after each callback, so tempFrom must be set before the WeChat request starts.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.SdkBootstrap;
import unnamed.ServiceLocator;
import unnamed.WxCallback;

/**
 * The activity WeChat calls back (as {@code <package>.wxapi.WXEntryActivity}) with the result of a login or a
 * payment; hands it to the WeChat service with the flow that started it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Which flow started the WeChat request (see WeChatLoginPayHandler.onLaunch). */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check of the WeChat app.
        api = WXAPIFactory.createWXAPI(this, SdkBootstrap.getConfig().getAppId(), false);
        // handleIntent returns false for an intent it cannot handle, and the activity then has
        // nothing to do.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxCallback callback = ServiceLocator.getService(WxCallback.class);
        // With no WxCallback registered the response is dropped, but the activity still finishes.
        if (callback != null) {
            callback.onWxResp(tempFrom, resp);
        }
        finish();
    }
}
