/*
 * Records which payment method was used for an order. save puts orderId and payType into JSON
 * params, runs them through PayRecordSaveCmd, and passes the StringResult body, or the failure
 * message and code, to the inherited mListener. Each save builds its own command, so calls share
 * nothing but the context and listener.
 */
package com.zalbelia.homedoapp.request.payrecord;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 支付方式记录（支付宝 19、微信 20、银联 21）；支付记录另由 PaymentRecordDao 存在本地
 */
public class PayRecordRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public PayRecordRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId, String payType) {
        RequestParams params = new RequestParams();
        params.putJson("orderId", orderId);
        // payType is sent as a string, so the Alipay case goes out as "19" rather than the number
        // 19.
        params.putJson("payType", payType);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId, String payType) {
        HttpCommand command = new PayRecordSaveCmd(mContext, getParams(orderId, payType));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // Failures pass through unchanged; with no listener set, the outcome is discarded.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Nothing here checks orderId or payType, so empty or null values are handed on as given.
     */
    public void save(String orderId, String payType) {
        newHttpCommand(orderId, payType).execute();
    }
}
