/*
 * Submits the cart items chosen for checkout, covering single products, promotion and combo items,
 * and receives the key under which the server cached the settlement page data. requestOrder packs
 * the five arguments as JSON fields using GetCacheKeyCmd's key constants and runs that command. It
 * hands the listener only the string data of the response.
 */
package com.zalbelia.homedoapp.http.settlement.order;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 购物车去结算：提交结算的商品（单品、活动、套餐），返回结算页的缓存 key
 */
public class PromotionOrderRequest extends BaseHttpRequest<String> {

    private Context mContext;

    public PromotionOrderRequest(Context context) {
        mContext = context;
    }

    /**
     * Every argument is put into the JSON as given, even if null or empty; no local check decides
     * which combination is valid.
     */
    private RequestParams getParams(String productIds, String count, String pinDanRuleId, String promotionId, String taoCanIdQtys) {
        RequestParams params = new RequestParams();
        params.putJson(GetCacheKeyCmd.ORDER_ID, productIds);
        params.putJson(GetCacheKeyCmd.ORDER_COUNT, count);
        params.putJson(GetCacheKeyCmd.PIN_DAN_RULE_ID, pinDanRuleId);
        params.putJson(GetCacheKeyCmd.PROMOTION_ID, promotionId);
        params.putJson(GetCacheKeyCmd.COMBO, taoCanIdQtys);
        return params;
    }

    private HttpCommand newHttpCommand(String productIds, String count, String pinDanRuleId, String promotionId, String taoCanIdQtys) {
        HttpCommand command = new GetCacheKeyCmd(mContext, getParams(productIds, count, pinDanRuleId, promotionId, taoCanIdQtys));
        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if (mListener != null) {
                    // A missing body yields null rather than a key, so the listener must treat
                    // null as no cache key.
                    mListener.onSuccess(response.body() == null ? null : response.body().getData());
                }
            }
        });
        return command;
    }

    /**
     * @param productIds   单品 id，多个以","分隔
     * @param count        数量
     * @param pinDanRuleId 拼单规则 id
     * @param promotionId  活动 id
     * @param taoCanIdQtys 套餐 id 与数量
     */
    public void requestOrder(String productIds, String count, String pinDanRuleId, String promotionId, String taoCanIdQtys) {
        newHttpCommand(productIds, count, pinDanRuleId, promotionId, taoCanIdQtys).execute();
    }
}
