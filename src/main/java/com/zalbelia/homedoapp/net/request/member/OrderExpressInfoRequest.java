/*
 * Fetches shipping tracking for an order. requestExpressInfo builds query parameters from the
 * order id and order number, creates an OrderExpressInfoCmd with a callback and executes it. A
 * successful OrderExpressInfoResult body is logged, then converted by OrderExpressInfoDataBinding
 * into the list of OrderExpressInfoData for mListener. Failures forward the message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.OrderExpressInfoData;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoResult;
import com.zalbelia.homedoapp.net.databinding.member.OrderExpressInfoDataBinding;
import com.zalbelia.homedoapp.net.http.member.OrderExpressInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.List;

import retrofit2.Response;

public class OrderExpressInfoRequest extends BaseHttpRequest<List<OrderExpressInfoData>> {

    private Context context;

    public OrderExpressInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * The orderNumber argument is sent under the invoiceNumber key.
     */
    private RequestParams getParams(String orderId, String orderNumber) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty is true for null as well as "", so a null orderId is sent as "" and
        // putParams never receives null for this key.
        if (TextUtils.isEmpty(orderId)) {
            params.putParams("orderId", "");
        } else {
            params.putParams("orderId", orderId);
        }

        // Same normalisation as orderId: getParams("A1", null) yields orderId "A1" and
        // invoiceNumber "".
        if (TextUtils.isEmpty(orderNumber)) {
            params.putParams("invoiceNumber", "");

        } else {
            params.putParams("invoiceNumber", orderNumber);
        }

        return params;
    }

    private HttpCommand newHttpCommand(String orderId,String orderNumber){
        RequestParams params = getParams(orderId, orderNumber);
        HttpCommand command = new OrderExpressInfoCmd(context,params);
        NewBaseCallback<OrderExpressInfoResult> callback = new NewBaseCallback<OrderExpressInfoResult>() {
            @Override
            public void onSuccess(Response<OrderExpressInfoResult> response) {
                // Logging runs before the listener check, so the body is written to the log on
                // every success whether or not a listener is set.
                LogUtil.e("wuliu","----"+response.body().toString());
                if (mListener!=null){
                    mListener.onSuccess(new OrderExpressInfoDataBinding(context,response.body()).getUiData());
                }
            }

            @Override
            public void onFailed(String message,int code) {
                if (mListener!=null){
                    mListener.onFailed(message,code);
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    public void requestExpressInfo(String orderId,String orderNumber){
        // Each call builds a new command from the current arguments.
        newHttpCommand(orderId,orderNumber).execute();
    }
}
