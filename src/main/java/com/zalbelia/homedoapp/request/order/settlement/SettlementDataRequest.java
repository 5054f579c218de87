/*
 * Loads the balance settlement data of one group order through SettlementDataCmd and hands the
 * PinDanWeiKuanSettlementData body to the listener. PaymentSubmitRequest.submit later reads the
 * order id and remark from that object. load builds and runs a new command on every call.
 */
package com.zalbelia.homedoapp.request.order.settlement;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PinDanWeiKuanSettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 拼单尾款：结算信息
 */
public class SettlementDataRequest extends BaseHttpRequest<PinDanWeiKuanSettlementData> {

    private Context mContext;

    public SettlementDataRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // Only orderId is sent, and it is unchecked, so a null id goes to putJson as is.
        params.putJson("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new SettlementDataCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<PinDanWeiKuanSettlementData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<PinDanWeiKuanSettlementData> response) {
                if (mListener != null) {
                    // The body already has the listener's type, so it passes through without
                    // conversion and may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void load(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
