/*
 * Requests the settlement red list for one settlement and gives GetLatestRedListResult to the
 * listener. request combines the settlement's dataKey with the caller's dValue and eValue into
 * params and runs a fresh RedListCmd. Its callback forwards either the failure message and code or
 * the response body.
 */
package com.zalbelia.homedoapp.request.settle;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.settle.GetLatestRedListResult;

import retrofit2.Response;

/**
 * 结算：可用的红包列表
 */
public class RedListRequest extends BaseHttpRequest<GetLatestRedListResult> {

    private Context mContext;

    public RedListRequest(Context context) {
        mContext = context;
    }

    /**
     * Only dataKey is taken from settlementData, which must therefore be non-null; dValue and
     * eValue pass through as given.
     */
    private RequestParams getParams(SettlementData settlementData, String dValue, String eValue) {
        RequestParams params = new RequestParams();
        params.putJson("dataKey", settlementData.getDataKey());
        params.putJson("dValue", dValue);
        params.putJson("eValue", eValue);
        return params;
    }

    private HttpCommand newHttpCommand(SettlementData settlementData, String dValue, String eValue) {
        HttpCommand command = new RedListCmd(mContext, getParams(settlementData, dValue, eValue));
        command.setCallback(new NewBaseCallback<GetLatestRedListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetLatestRedListResult> response) {
                if (mListener != null) {
                    // mListener is read when the response arrives, not when request is called, so
                    // whichever listener is set at that moment gets the body, which is not checked
                    // for null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(SettlementData settlementData, String dValue, String eValue) {
        newHttpCommand(settlementData, dValue, eValue).execute();
    }
}
