/*
 * Looks up a ReturnAmountResult for an oid and a reOrderNum. Both values go in as JSON fields, and
 * the response body reaches the listener unchanged. newHttpCommand builds the params, wraps them
 * in a ReturnAmountCmd with a callback that passes on results and failures, and request executes
 * it.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ReturnAmountResult;
import com.zalbelia.homedoapp.net.http.member.ReturnAmountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 业务功能描述：退货时的提示金额
 */

public class ReturnAmountRequest extends BaseHttpRequest<ReturnAmountResult> {
    private Context context;

    public ReturnAmountRequest(Context context) {
        this.context = context;
    }

    /**
     * The values are passed to putJson as a long and an int rather than as strings; for example,
     * oid 1024 and reOrderNum 2 go in under the keys "oid" and "reOrderNum".
     */
    private RequestParams getParams(long oid, int reOrderNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("oid", oid);
        requestParams.putJson("reOrderNum", reOrderNum);
        return requestParams;
    }

    private HttpCommand newHttpCommand(long oid, int reOrderNum) {
        RequestParams params = getParams(oid, reOrderNum);
        HttpCommand httpCommand = new ReturnAmountCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ReturnAmountResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if (mListener != null)
                    mListener.onFailed(customMessage, code);
            }

            @Override
            public void onSuccess(Response<ReturnAmountResult> response) {
                // The body is passed on as received, and only when a listener has been set.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }


    public void request(long oid, int reOrderNum) {
        newHttpCommand(oid, reOrderNum).execute();
    }
}
