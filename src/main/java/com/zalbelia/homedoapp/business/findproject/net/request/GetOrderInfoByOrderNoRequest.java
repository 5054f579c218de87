/*
 * Looks up an order by its number through GetOrderInfoByOrderNoCmd and passes the StringResult to
 * the listener inherited from BaseHttpRequest. request(orderNo) sends the number through
 * newHttpCommand() into getParams(), attaches a callback that forwards either outcome, and
 * executes the command. Each call issues one new request.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GetOrderInfoByOrderNoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetOrderInfoByOrderNoRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public GetOrderInfoByOrderNoRequest(Context context) {
        this.context = context;
    }

    /**
     * orderNo is sent as a long under "orderNo", so order numbers must fit in a long.
     */
    private RequestParams getParams(long orderNo) {
        RequestParams params = new RequestParams();
        params.putParams("orderNo", orderNo);
        return params;
    }

    private HttpCommand newHttpCommand(long orderNo) {
        HttpCommand httpCommand = new GetOrderInfoByOrderNoCmd(context, getParams(orderNo));
        // Both outcomes go to mListener unchanged when it is set; otherwise they are ignored.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The listener gets only the StringResult body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request(long orderNo) {
        HttpCommand httpCommand = newHttpCommand(orderNo);
        httpCommand.execute();
    }
}
