/*
 * Places a prepaid top-up order for a given amount and returns the new recharge order number in a
 * RechargeOrderBean. submit wraps the amount with transParentEasyGet for member/zjb/submitRecharge
 * and runs a RechargePayCmd. On success it copies the response's data string into the bean's
 * orderId.
 */
package com.zalbelia.homedoapp.http.recharge;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RechargePayResult;
import com.zalbelia.homedoapp.net.http.member.RechargePayCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.RechargeOrderBean;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 预付款充值下单，返回充值订单号
 */
public class RechargeRequest extends BaseHttpRequest<RechargeOrderBean> {

    private Context mContext;

    public RechargeRequest(Context context) {
        mContext = context;
    }

    /**
     * amount is sent as a string exactly as passed in, with no formatting or range check here, so
     * "100.00" goes out unchanged.
     */
    private RequestParams getParams(String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);
        return HttpTransParentUtils.transParentEasyGet(params, "member/zjb/submitRecharge");
    }

    private HttpCommand newHttpCommand(String amount) {
        HttpCommand command = new RechargePayCmd(mContext, getParams(amount));
        command.setCallback(new NewBaseCallback<RechargePayResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RechargePayResult> response) {
                if (mListener != null) {
                    // data 为充值订单号
                    RechargeOrderBean order = new RechargeOrderBean();
                    // With no body the listener still gets a bean, but its orderId is left unset,
                    // so callers need to check it before going on to payment.
                    if (response.body() != null) {
                        order.setOrderId(response.body().getData());
                    }
                    mListener.onSuccess(order);
                }
            }
        });
        return command;
    }

    public void submit(String amount) {
        newHttpCommand(amount).execute();
    }
}
