/*
 * Cancels an ad-system order by its number. requestList builds params holding the order number and
 * hands them to an AdSystemCancelOrderCmd. That command gets a callback that forwards the response
 * body, or the failure message and code, to mListener, and is then executed.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCancelOrderResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemCancelOrderCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AdSystemCancelOrderRequest extends BaseHttpRequest<AdSystemCancelOrderResponse> {

    private Context mContext;

    public AdSystemCancelOrderRequest(Context context) {
        super();
        this.mContext = context;
    }

    private RequestParams getParams(String orderNo) {
        RequestParams ps = new RequestParams();
        // Unlike the list and form requests, the value goes directly under "orderNo" rather than
        // inside a "request" JSON object, and it is not checked for null or emptiness.
        ps.putJson("orderNo", orderNo);

        return ps;
    }

    private HttpCommand newHttpCommand(String orderNo) {
        HttpCommand httpCommand = new AdSystemCancelOrderCmd(mContext, getParams(orderNo));
        httpCommand.setCallback(new NewBaseCallback<AdSystemCancelOrderResponse>() {
            @Override
            public void onSuccess(Response<AdSystemCancelOrderResponse> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });

        return httpCommand;
    }

    /**
     * Each call builds and runs a fresh command, so calling it twice sends the cancellation twice.
     */
    public void requestList(String orderNo) {
        HttpCommand cmd = newHttpCommand(orderNo);
        cmd.execute();
    }

}
