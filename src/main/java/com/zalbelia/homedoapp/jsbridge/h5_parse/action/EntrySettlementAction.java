/*
 * Handles an H5 pre-order click. A logged-out user is sent to the login screen. Otherwise the
 * settlement web view opens at the fixed new settle-pay URL, flagged as both an order payment and
 * a settlement.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**立即预购，H5页面点击跳转*/
public class EntrySettlementAction implements IH5ClickAction {

    @Override
    public void action(final Context context, H5Bean bean) {

        boolean isLogin = AppConfig.getInstance(context).isLogin();
        if(!isLogin){
            context.startActivity(new Intent(context, LoginActivity.class));
        }else {
            Intent intent = new Intent(context,SettlementWebViewActivity.class);
            // No key is fetched on this path. The page gets its context from the bean's HMD_S
            // value, which is passed as "hmd.s".
            String url = ConstUrl.URL_NEW_SETTLE_PAY;
            intent.putExtra("url",url);
            intent.putExtra("is.order.pay",true);
            intent.putExtra("is.settlement",true);
            intent.putExtra("hmd.s",bean.getHMD_S());
            context.startActivity(intent);
        }

    }
}
