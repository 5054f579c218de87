/*
 * Submits a score-mall exchange. request serialises the settlement with SettlementGson into the
 * params' JSON string and runs an ExchangeCmd. The callback then turns the ExchangeSubmitResult
 * into a success carrying its data, or into a failure. Using SettlementGson here means canReturn
 * is handled the same way as when settlement data is decoded.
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
 * 积分商城提交兑换：请求体为结算数据（商品、地址、红包、备注）的 json，返回兑换结果
 */
public class ExchangeRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public ExchangeRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(ExchangeSettlementData settlement) {
        RequestParams params = new RequestParams();
        // The whole settlement becomes one JSON string, and null fields are left out because this
        // Gson is not set to serialise nulls.
        params.setJsonString(SettlementGson.getGson().toJson(settlement));
        return params;
    }

    private HttpCommand newHttpCommand(ExchangeSettlementData settlement) {
        HttpCommand command = new ExchangeCmd(mContext, getParams(settlement));
        command.setCallback(new NewBaseCallback<ExchangeSubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExchangeSubmitResult> response) {
                if (mListener == null) {
                    return;
                }
                ExchangeSubmitResult result = response.body();
                // For example, a body with data null and respDesc present fails with that
                // respDesc; with no body, or no respDesc, the message is MSG_SERVER_ERROR. The
                // code is CODE_PARSE_ERROR either way.
                if (result == null || result.getData() == null) {
                    // 业务未通过时没有兑换结果，按失败提示服务端的说明
                    mListener.onFailed(result != null && result.getRespDesc() != null ? result.getRespDesc()
                            : MSG_SERVER_ERROR, CODE_PARSE_ERROR);
                } else {
                    // The listener is typed Object, so it receives the ExchangeResult and must
                    // cast it.
                    mListener.onSuccess(result.getData());
                }
            }
        });
        return command;
    }

    public void request(ExchangeSettlementData settlement) {
        newHttpCommand(settlement).execute();
    }
}
