/*
 * Fetches the buy-now settlement for one goods item. send puts six values into the params and runs
 * a FetchSettlementCmd. The callback decodes the reply's raw data with SettlementGson into
 * SettlementData. OrderSubmitRequest serialises SettlementData with the same Gson, so both
 * directions skip the same canReturn field. Transport failures are forwarded unchanged, and a
 * reply without data is turned into a failure.
 */
package com.zalbelia.homedoapp.net.settlement.detail;

import android.content.Context;

import com.zalbelia.homedoapp.net.settlement.SettlementGson;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 立即购买的结算信息
 */
public class FetchSettlementRequest extends BaseHttpRequest<SettlementData> {

    private Context mContext;

    public FetchSettlementRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String goodsId, int productCount, int promotionType, String taocanId,
                                    int orderType, String productRuleId) {
        // All six values go in with putParams, the ints included; nothing here checks any of them.
        RequestParams params = new RequestParams();
        params.putParams("goodsId", goodsId);
        params.putParams("productCount", productCount);
        params.putParams("promotionType", promotionType);
        params.putParams("taocanId", taocanId);
        params.putParams("orderType", orderType);
        params.putParams("productRuleId", productRuleId);
        return params;
    }

    private HttpCommand newHttpCommand(String goodsId, int productCount, int promotionType, String taocanId,
                                       int orderType, String productRuleId) {
        HttpCommand command = new FetchSettlementCmd(mContext,
                getParams(goodsId, productCount, promotionType, taocanId, orderType, productRuleId));
        command.setCallback(new NewBaseCallback<SettlementDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SettlementDetailResult> response) {
                // With no listener, the reply is dropped unread.
                if (mListener == null) {
                    return;
                }
                SettlementDetailResult result = response.body();
                // For example, a body with respDesc but no data fails with that respDesc, and a
                // missing body fails with MSG_SERVER_ERROR; the code is CODE_PARSE_ERROR in both
                // cases.
                if (result == null || result.getData() == null) {
                    // 业务未通过时没有结算数据，按失败提示服务端的说明
                    mListener.onFailed(result != null && result.getRespDesc() != null ? result.getRespDesc()
                            : MSG_SERVER_ERROR, CODE_PARSE_ERROR);
                } else {
                    // Keys in data must match SettlementData's field names to be filled; unmatched
                    // keys are ignored.
                    mListener.onSuccess(SettlementGson.getGson().fromJson(result.getData(), SettlementData.class));
                }
            }
        });
        return command;
    }

    public void send(String goodsId, int productCount, int promotionType, String taocanId, int orderType,
                     String productRuleId) {
        newHttpCommand(goodsId, productCount, promotionType, taocanId, orderType, productRuleId).execute();
    }
}
