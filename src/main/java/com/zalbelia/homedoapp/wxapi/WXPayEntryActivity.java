/*
 * Receives the WeChat payment result intent. onCreate hands the intent to the SDK with this
 * activity as the handler, and the SDK reports the outcome through onResp. The activity finishes
 * straight away and shows no screen of its own. Success is announced by a local broadcast, and any
 * other error code only shows a toast.
 */
package com.zalbelia.homedoapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalbelia.homedoapp.pay.wechat.PayConfig;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 微信支付结果：微信把支付结果交给本页，支付成功时以本地广播 com.zalbelia.wechat 通知等待结果的结算页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, PayConfig.webchat_app_id).handleIntent(getIntent(), this);
        // Finishing right after handleIntent keeps this entry activity from ever staying on
        // screen.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every code other than ERR_OK, cancel included, takes the toast branch, so receivers only
        // ever hear about success.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zalbelia.wechat"));
        } else {
            ToastUtils.show("支付失败");
        }
    }
}
