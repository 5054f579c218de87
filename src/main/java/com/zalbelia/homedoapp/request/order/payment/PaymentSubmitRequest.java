/*
 * Submits payment of an order balance, with the chosen red packets and hebi, through
 * PaymentSubmitCmd and passes the PaymentResult to the listener. The order id and remark come from
 * a PinDanWeiKuanSettlementData, the type SettlementDataRequest delivers. A caller therefore needs
 * that result before calling submit.
 */
package com.zalbelia.homedoapp.request.order.payment;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PinDanWeiKuanSettlementData;
import com.zalbelia.homedoapp.user_page.bean.PaymentResult;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 拼单尾款：提交支付（使用的红包、合币）
 */
public class PaymentSubmitRequest extends BaseHttpRequest<PaymentResult> {

    private Context mContext;

    public PaymentSubmitRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(PinDanWeiKuanSettlementData settlementData, String redIds, String hebiCount) {
        RequestParams params = new RequestParams();
        // settlementData must not be null. Its getters are called while the params are built, so a
        // null value throws NullPointerException in submit before any request is made.
        params.putJson("orderId", settlementData.getOrderId());
        params.putJson("remark", settlementData.getRemark());
        // redIds and hebiCount are strings sent exactly as passed. No parsing or range check
        // happens here.
        params.putJson("redIds", redIds);
        params.putJson("hebiCount", hebiCount);
        return params;
    }

    private HttpCommand newHttpCommand(PinDanWeiKuanSettlementData settlementData, String redIds, String hebiCount) {
        HttpCommand command = new PaymentSubmitCmd(mContext, getParams(settlementData, redIds, hebiCount));
        command.setCallback(new NewBaseCallback<PaymentResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<PaymentResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void submit(PinDanWeiKuanSettlementData settlementData, String redIds, String hebiCount) {
        newHttpCommand(settlementData, redIds, hebiCount).execute();
    }
}
