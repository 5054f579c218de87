/*
 * Handles an H5 "support now" click on a crowdfunding item. A logged-out user is sent to the login
 * screen. Otherwise an order cache key is requested with the bean's value, count and promotion. On
 * success the returned key is appended to the settle-pay URL and opened in the settlement web view
 * as an order payment.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.net.request.OrderCacheKeyRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 众筹项目立即支持的购买
 */

public class CrowdFundingSupportAction implements IH5ClickAction{
    /**
     * Replaced on every logged-in click, so it always refers to the most recent request.
     */
    private OrderCacheKeyRequest mOrderCacheKeyRequest;

    @Override
    public void action(final Context context, H5Bean bean) {
        if(!AppConfig.getInstance(context).isLogin()){
            context.startActivity(new Intent(context, LoginActivity.class));
        }else{
            mOrderCacheKeyRequest = new OrderCacheKeyRequest(context);
            mOrderCacheKeyRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                @Override
                public void onSuccess(String data) {
                    /**请求购物车key*/
                    if(!TextUtils.isEmpty(data)){
                        Intent intent = new Intent(context,SettlementWebViewActivity.class);
                        // The key is joined to the base URL with no separator added.
                        String url = ConstUrl.getSettlePayUrl()+data;
                        intent.putExtra("url",url);
                        intent.putExtra("is.order.pay",true);
                        intent.putExtra("is.settlement",true);
                        context.startActivity(intent);
                    }
                }

                // Failures are ignored, so the click then has no visible effect.
                @Override
                public void onFailed(String errorTip, int errorCode) {

                }
            });

            //立即购买
            mOrderCacheKeyRequest.requestOrderCacheKey(bean.getValue(),bean.getCount(),null,bean.getPromtion()==null?"0":bean.getPromtion(),null);
        }

    }
}
