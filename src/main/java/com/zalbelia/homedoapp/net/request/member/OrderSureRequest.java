/*
 * Confirms receipt for one or more orders and tells the listener only whether this worked.
 * requestOrderSure puts the order IDs into a SureOrderAfterBean, turns it into a Gson JSON string
 * inside RequestParams, wraps that in an OrderSureCmd with a callback and executes it at once. The
 * callback passes failures through, but on success it sends only null, so the server's
 * OrderSureResult body never leaves this class.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.OrderSureResult;
import com.zalbelia.homedoapp.bean.member.SureOrderAfterBean;
import com.zalbelia.homedoapp.net.http.member.OrderSureCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 业务功能描述：订单确认收货
 */
public class OrderSureRequest extends BaseHttpRequest<Object> {
    private Context mContext;

    public OrderSureRequest(Context context) {
        mContext = context;
    }

    /**
     * The varargs array becomes a list through Arrays.asList, so a call with no IDs gives an empty
     * list, not null. For example, IDs (5, 9) become the list [5, 9] in the bean before it is
     * serialised.
     */
    private RequestParams getParams(Integer... orderId) {
        List<Integer> list = Arrays.asList(orderId);
        SureOrderAfterBean param = new SureOrderAfterBean();
        param.setOrderIds(list);
        RequestParams requestParams = new RequestParams();
        // The whole bean is sent as one JSON string, not as separate fields, so the JSON layout
        // follows the bean's own field names.
        requestParams.setJsonString(new Gson().toJson(param));
        return requestParams;
    }

    private HttpCommand newHttpCommand(Integer... orderId) {
        RequestParams params = getParams(orderId);
        HttpCommand httpCommand = new OrderSureCmd(mContext, params);
        // The callback is set before the command is returned, because requestOrderSure runs the
        // command right after it is built.
        httpCommand.setCallback(new NewBaseCallback<OrderSureResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                // mListener is inherited from BaseHttpRequest and may be unset; the null check
                // lets the request run with no listener.
                if (mListener != null)
                    mListener.onFailed(customMessage, code);
            }

            @Override
            public void onSuccess(Response<OrderSureResult> response) {
                if (mListener != null) {
                    // The success value is always null; the class is typed as
                    // BaseHttpRequest<Object>, so callers learn only that the call succeeded.
                    mListener.onSuccess(null);
                }
            }
        });
        return httpCommand;
    }

    public void requestOrderSure(Integer... orderId) {
        newHttpCommand(orderId).execute();
    }

}
