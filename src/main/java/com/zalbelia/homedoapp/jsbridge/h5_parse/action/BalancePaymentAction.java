/*
 * Opens BrowserWebViewActivity on the final-pay page for an order, with both the "is.order.pay"
 * and "is.settlement" flags set to true.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/***
 * Description:余额支付
 */
public class BalancePaymentAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent balancePaymentIntent=new Intent(context,BrowserWebViewActivity.class);
        // The bean's value does double duty. It is appended to ConstUrl.getFinalPayUrl() to form
        // the page URL and is also passed alone as "id". For example, value "123" gives url
        // getFinalPayUrl()+"123" and id "123".
        balancePaymentIntent.putExtra("url",ConstUrl.getFinalPayUrl() + h5Bean.getValue());
        balancePaymentIntent.putExtra("is.order.pay", true);
        balancePaymentIntent.putExtra("is.settlement", true);
        balancePaymentIntent.putExtra("title",h5Bean.getTitle()); //页面title
        balancePaymentIntent.putExtra("id",h5Bean.getValue()); //订单ID
        context.startActivity(balancePaymentIntent);
    }
}
