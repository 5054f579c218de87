/*
 * Starts a UnionPay payment for a transaction number and turns the Intent returned afterwards into
 * callbacks. request() passes the number and the mode from ConstUrl to UPPayAssistEx.startPay.
 * setCallBack must be called before the returned Intent reaches handleResult, which reads the
 * "pay_result" extra and reports success or a failure message.
 */
package com.zalbelia.homedoapp.pay.unionpay;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.unionpay.UPPayAssistEx;

public class UnionPayClient {

    private Context mContext;
    private CallBack mCallBack;
    private String tn;
    private LoadingDialog mDialog;
    String statusMessage = "";

    public UnionPayClient(Context context) {
        mContext = context;
    }

    public void handleResult(Intent data) {
        mDialog = DialogTool.createProgressDialog(mContext);
        mDialog.setMessage("正在校验，请稍后...");
        mDialog.setCancelable(false);
        // Matching is case-insensitive. Any value other than success, fail or cancel triggers no
        // callback at all.
        String result = data.getExtras().getString("pay_result");
        if (result.equalsIgnoreCase("success")) {
            mCallBack.success();
        }
        else if (result.equalsIgnoreCase("fail")) {
            // The message is kept in statusMessage as well as being passed to fail, so it can be
            // read after the callback.
            statusMessage = "支付失败！";
            mCallBack.fail("支付失败！");
        }
        else if (result.equalsIgnoreCase("cancel")) {
            statusMessage = "用户取消了支付";
            mCallBack.fail("用户取消了支付");
        }

    }

    public void request(String tn) {
        this.tn = tn;
        UPPayAssistEx.startPay(mContext, null, null, tn, ConstUrl.getMode());
    }


    public interface CallBack {
        void success();
        void fail(String message);
        void waiting(String message);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
