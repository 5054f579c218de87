/*
 * Submits a package order's settlement data through GetCacheKeyCmd and turns the returned cache
 * key into a relative settle-pay path for the listener. The five values go out as JSON fields
 * unchanged. The callback only builds the path; opening the page is left to the caller.
 */
package com.zalbelia.homedoapp.request.order.settle;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 套餐下单：提交结算信息，得到结算页的路径（相对服务器地址）
 */
public class PromotionOrderRequest extends BaseHttpRequest<String> {

    // 结算页路径，与 ConstUrl.getSettlePayUrl() 相同，去掉服务器地址；后接缓存 key
    private static final String SETTLE_PAY_PATH = "/Member/Pay/SettlePay?CacheKey=";

    private Context mContext;

    public PromotionOrderRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String pid, String pcount, String pinDanRuleId, String promotionId, String setMeal) {
        RequestParams params = new RequestParams();
        // All values are strings, counts and ids included, and null ones go to putJson as given.
        params.putJson("pid", pid);
        params.putJson("pcount", pcount);
        params.putJson("pinDanRuleId", pinDanRuleId);
        params.putJson("promotionId", promotionId);
        params.putJson("setMeal", setMeal);
        return params;
    }

    private HttpCommand newHttpCommand(String pid, String pcount, String pinDanRuleId, String promotionId, String setMeal) {
        HttpCommand command = new GetCacheKeyCmd(mContext, getParams(pid, pcount, pinDanRuleId, promotionId, setMeal));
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
                    // A null body and a null data value are handled alike: both leave cacheKey
                    // null.
                    String cacheKey = response.body() == null ? null : response.body().getData();
                    // A null or empty key yields an empty string through onSuccess, not onFailed,
                    // so callers must test for empty. A key abc gives
                    // /Member/Pay/SettlePay?CacheKey=abc, with the key appended without URL
                    // encoding.
                    mListener.onSuccess(TextUtils.isEmpty(cacheKey) ? "" : SETTLE_PAY_PATH + cacheKey);
                }
            }
        });
        return command;
    }

    /**
     * @param setMeal 套餐的 JSON 数组：[{"PromotionId":..,"Count":..}]
     */
    public void submit(String pid, String pcount, String pinDanRuleId, String promotionId, String setMeal) {
        newHttpCommand(pid, pcount, pinDanRuleId, promotionId, setMeal).execute();
    }
}
