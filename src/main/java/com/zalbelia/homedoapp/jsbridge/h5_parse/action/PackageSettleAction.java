/*
 * Starts checkout for a package from an H5 click. A logged-out user is sent to LoginActivity, and
 * no request is made. Otherwise it builds a one-element JSON array from the bean's value and count
 * and requests an order cache key. On success it opens SettlementWebViewActivity at the settle-pay
 * URL with that key appended.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.TaoCanInit;
import com.zalbelia.homedoapp.business.findgoods.net.request.OrderCacheKeyRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐结算页面
 */

public class PackageSettleAction implements IH5ClickAction {
    /**
     * Replaced by a new request on every logged-in call.
     */
    private OrderCacheKeyRequest mOrderCacheKeyRequest;

    @Override
    public void action(final Context context, H5Bean h5Bean) {
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            mOrderCacheKeyRequest = new OrderCacheKeyRequest(context);
            mOrderCacheKeyRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                @Override
                public void onSuccess(String data) {
                    // An empty key opens nothing, and onFailed is empty, so both outcomes end
                    // silently.
                    if (!TextUtils.isEmpty(data)) {
                        Intent intent = new Intent(context, SettlementWebViewActivity.class);
                        // The key is appended as is: for a key abc, the url is the
                        // getSettlePayUrl() result directly followed by abc.
                        intent.putExtra("url", ConstUrl.getSettlePayUrl() + data);
                        intent.putExtra("is.order.pay",true);
                        intent.putExtra("is.settlement", true);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onFailed(String msg, int code) {

                }
            });
            List<String> list = new ArrayList<>();
            TaoCanInit taoCanInit = new TaoCanInit();
            taoCanInit.setPromotionId(h5Bean.getValue());
            taoCanInit.setCount(h5Bean.getCount());
            list.add(taoCanInit.toString());
            JSONArray promotions = new JSONArray();
            JSONObject itemObj = new JSONObject();
            // With value P1 and count 2, the array holds one object with PromotionId P1 and Count
            // 2. A JSONException is only printed, and the request still goes out.
            try {
                itemObj.put("PromotionId", h5Bean.getValue());
                itemObj.put("Count", h5Bean.getCount());
                promotions.put(itemObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Apart from the promotions JSON, only the literal "0" is passed; the other three
            // arguments are null.
            mOrderCacheKeyRequest.requestOrderCacheKey(null, "0",
                    null, null,
                    promotions.toString());

        }
    }
}
