/*
 * Loads the want-to-buy detail for one regularId and passes the WantByDetailResult to the
 * inherited mListener. request() places the id in a RequestParams, wraps it in a
 * MePostWantBuyDetailCmd with the stored Context, attaches a forwarding callback, and executes the
 * command, so each call sends one request.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.WantByDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.MePostWantBuyDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MePostWantBuyDetailRequest extends BaseHttpRequest<WantByDetailResult> {

    private Context context;

    public MePostWantBuyDetailRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long regularId) {
        RequestParams params = getParams(regularId);
        HttpCommand cmd = new MePostWantBuyDetailCmd(context, params);
        // Success forwards the parsed body; failure forwards the message and errno; either is
        // skipped when mListener is null.
        cmd.setCallback(new NewBaseCallback<WantByDetailResult>() {
            @Override
            public void onSuccess(Response<WantByDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errno) {
                if (mListener != null) {
                    mListener.onFailed(message, errno);
                }
            }
        });
        return cmd;
    }

    /**
     * The id is added through putParams, not putJson, and is not validated, so any long value is
     * sent as given.
     */
    private RequestParams getParams(long regularId) {
        RequestParams params = new RequestParams();
        params.putParams("regularId",regularId);
        return params;
    }

    /**
     * A new command is created on every call; nothing is cached between calls.
     */
    public void request(long regularId) {
        HttpCommand cmd = getHttpCommand(regularId);
        cmd.execute();
    }

}
