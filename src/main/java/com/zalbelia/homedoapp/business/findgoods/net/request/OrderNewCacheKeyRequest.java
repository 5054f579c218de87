/*
 * Builds a cache-key request for a single product, turns it into JSON with Gson under the key
 * "value", and sends it through GetNewCacheKeyCmd. The returned key string goes to the listener
 * inherited from BaseHttpRequest. Callers construct it with a Context and call
 * requestOrderCacheKey, which builds the params, wraps them in a command with a callback and
 * executes it. Success is reported only when the response carries data, so a reply without data
 * reaches neither listener method.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.CacheKeyBean;
import com.zalbelia.homedoapp.bean.NewCachekeyResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetNewCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 组合商品结算信息
 *
 */

public class OrderNewCacheKeyRequest extends BaseHttpRequest<String> {
    private Context mContext;

    public OrderNewCacheKeyRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The product type is set by two separate checks, in order. If getGoodsAttr equals "3", the
     * type becomes "xn". If isDzzd is true, the type becomes "dz". When both hold, the later "dz"
     * replaces "xn"; when neither holds, the bean keeps whatever type it was created with. The
     * products list always holds exactly one entry, built from orderId, count and promotionId.
     */
    private RequestParams getParams(String groupBuyingRuleItemId, String orderId, String count, String promotionId, String t, String getGoodsAttr,boolean isDzzd) {
        RequestParams params = new RequestParams();
        CacheKeyBean cacheKeyBean = new CacheKeyBean();
        cacheKeyBean.setGroupBuyingRuleItemId(groupBuyingRuleItemId);
        if(TextUtils.equals(getGoodsAttr,"3")){
            cacheKeyBean.setProductType("xn");
        }
        if(isDzzd){
            cacheKeyBean.setProductType("dz");
        }
        List<CacheKeyBean.Products> productsList = new ArrayList<>();
        CacheKeyBean.Products products = new CacheKeyBean.Products();
        products.setProductId(orderId);
        products.setCount(count);
        products.setPromotionId(promotionId);
        productsList.add(products);
        cacheKeyBean.setProducts(productsList);

        // The whole bean becomes one JSON string stored as a single "value" entry, rather than as
        // separate fields in the params.
        Gson gson = new Gson();
        String data = gson.toJson(cacheKeyBean);
        params.putJson("value", data);
        return params;
    }

    private HttpCommand newHttpCommand(String groupBuyingRuleItemId, String orderId, String count, String promotionId, String t, String getGoodsAttr, boolean isDzzd) {
        HttpCommand cmd = new GetNewCacheKeyCmd(mContext, getParams(groupBuyingRuleItemId, orderId, count, promotionId, t, getGoodsAttr, isDzzd));
        cmd.setCallback(new NewBaseCallback<NewCachekeyResult>() {
            @Override
            public void onSuccess(Response<NewCachekeyResult> response) {
                if (mListener != null && response.body().getData() != null) {
                    // Only the key is passed on; the rest of the result data is dropped here.
                    mListener.onSuccess(response.body().getData().getKey());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return cmd;
    }

    public void requestOrderCacheKey(String groupBuyingRuleItemId, String orderId, String count, String promotionId, String t, String goodsAttr, boolean isDzzd) {
        newHttpCommand(groupBuyingRuleItemId,orderId,count,promotionId,t, goodsAttr, isDzzd).execute();
    }
}
