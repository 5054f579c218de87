/*
 * Fetches the TailGoodsMeResult with an empty parameter set and hands it to the listener inherited
 * from BaseHttpRequest. request builds a new TailGoodsMeCmd through getHttpCommand, attaching a
 * callback that sends failures and the response body to mListener, and then executes it. Without a
 * listener, the response is dropped.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsMeResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.TailGoodsMeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TailGoodsMeRequest extends BaseHttpRequest<TailGoodsMeResult> {
    /**
     * Context passed to the command on each request.
     */
    private Context context;

    public TailGoodsMeRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand tailGoodsMeCmd = new TailGoodsMeCmd(context, params);
        // mListener is read when the callback fires, so assign it before the response arrives if
        // the result is needed.
        tailGoodsMeCmd.setCallback(new NewBaseCallback<TailGoodsMeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<TailGoodsMeResult> response) {
                if (mListener != null) {
                    TailGoodsMeResult resp = response.body();
                    // No null check is made on the body before forwarding.
                    mListener.onSuccess(resp);
                }
            }
        });
        return tailGoodsMeCmd;
    }

    private RequestParams getParams() {
        // An empty parameter set, so the body carries no fields from this class.
        return new RequestParams();
    }

    public void request() {
        HttpCommand tailGoodsMeCmd = getHttpCommand();
        tailGoodsMeCmd.execute();
    }

}
