/*
 * Starts a buy-now checkout. A logged-out user is sent to LoginActivity and nothing else happens.
 * Otherwise an OrderCacheKeyRequest is sent with the bean's goods value, count and promotion. When
 * it succeeds, the returned cache key is appended to ConstUrl.getSettlePayUrl() and opened in
 * SettlementWebViewActivity as an order payment. The screen only opens later, from the listener,
 * not during action.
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
 * Description:立即抢购
 */
public class CommitOrderAction implements IH5ClickAction {
    /**
     * Held in a field so this action keeps a reference to the request while it is in flight; each
     * click replaces it with a new request.
     */
    private OrderCacheKeyRequest mOrderCacheKeyRequest;

    @Override
    public void action(final Context context, H5Bean h5Bean) {
        if (!AppConfig.getInstance(context).isLogin()) {//未登录，跳转到登录
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }

        mOrderCacheKeyRequest = new OrderCacheKeyRequest(context);
        // The listener is attached before requestOrderCacheKey is called, so it is in place when
        // the result comes back.
        mOrderCacheKeyRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(final String orderCacheKey) {
                // A null or empty key opens nothing. onFailed is also empty, so on either outcome
                // the user stays on the current page without a message.
                if (TextUtils.isEmpty(orderCacheKey)) {
                    return;
                }
                Intent intent = new Intent(context, SettlementWebViewActivity.class);
                intent.putExtra("url", ConstUrl.getSettlePayUrl() + orderCacheKey);
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                context.startActivity(intent);
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        // A null promotion is sent as "0"; the third and fifth arguments are always null from this
        // action.
        mOrderCacheKeyRequest.requestOrderCacheKey(h5Bean.getValue(),h5Bean.getCount(),null,h5Bean.getPromtion()== null?"0":h5Bean.getPromtion(),null);
    }
}
