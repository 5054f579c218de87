/*
 * Fetches the score-mall exchange settlement. request sends goodsIds as a single param through a
 * SettlementCmd, and the callback decodes the raw data object with SettlementGson into
 * ExchangeSettlementData. A reply without data becomes a failure, so the listener's success path
 * always gets a decoded object. Decoding here with SettlementGson lets its canReturn exclusion
 * apply to this data too.
 */
package com.zalbelia.homedoapp.net.scoremall.exchange;

import android.content.Context;

import com.zalbelia.homedoapp.net.settlement.SettlementGson;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 积分商城兑换结算信息
 */
public class SettlementRequest extends BaseHttpRequest<ExchangeSettlementData> {

    private Context mContext;

    public SettlementRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String goodsIds) {
        RequestParams params = new RequestParams();
        // goodsIds is sent as one string, exactly as given; this class neither builds nor checks
        // its format.
        params.putParams("goodsIds", goodsIds);
        return params;
    }

    private HttpCommand newHttpCommand(String goodsIds) {
        HttpCommand command = new SettlementCmd(mContext, getParams(goodsIds));
        command.setCallback(new NewBaseCallback<ExchangeSettlementResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExchangeSettlementResult> response) {
                if (mListener == null) {
                    return;
                }
                ExchangeSettlementResult result = response.body();
                // Only a body with non-null data counts as success. The failure message is
                // respDesc when present, otherwise MSG_SERVER_ERROR, and the code is always
                // CODE_PARSE_ERROR.
                if (result == null || result.getData() == null) {
                    // 业务未通过时没有结算数据，按失败提示服务端的说明
                    mListener.onFailed(result != null && result.getRespDesc() != null ? result.getRespDesc()
                            : MSG_SERVER_ERROR, CODE_PARSE_ERROR);
                } else {
                    // fromJson maps the object by field name; keys with no matching field are
                    // ignored, and absent keys leave the defaults in place.
                    mListener.onSuccess(SettlementGson.getGson().fromJson(result.getData(), ExchangeSettlementData.class));
                }
            }
        });
        return command;
    }

    /**
     * @param goodsIds 商品的积分、券与数量
     */
    public void request(String goodsIds) {
        newHttpCommand(goodsIds).execute();
    }
}
