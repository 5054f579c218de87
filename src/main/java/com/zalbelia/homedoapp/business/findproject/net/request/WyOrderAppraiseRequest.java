/*
 * Submits a rating of an order, made of three scores plus an optional text, and reports the
 * outcome to the inherited mListener. request reads the fields from an
 * AppRaiSeDetailResult.DataBean and builds the JSON body. It wraps that body in a
 * WyOrderAppraiseCmd, whose callback forwards either the failure or the response body, and
 * executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.AppRaiSeDetailResult;
import com.zalbelia.homedoapp.business.findproject.net.http.WyOrderAppraiseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class WyOrderAppraiseRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public WyOrderAppraiseRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(AppRaiSeDetailResult.DataBean data) {
        // The params are built before the command because WyOrderAppraiseCmd takes them in its
        // constructor.
        RequestParams params = getParams(data);
        HttpCommand<StringResult> mHttpCommand = new WyOrderAppraiseCmd(context, params);
        mHttpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String error, int code) {
                if (mListener != null) {
                    mListener.onFailed(error, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return mHttpCommand;
    }

    /**
     * data must be non-null, since each field is read from it without a check.
     */
    private RequestParams getParams(AppRaiSeDetailResult.DataBean data) {
        RequestParams params = new RequestParams();
        params.putJson("constructionScore", data.getConstructionScore());
        // TextUtils.isEmpty is true for both null and an empty string, so a missing comment is
        // always sent as an empty string rather than null.
        params.putJson("content", TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
        params.putJson("orderId", data.getOrderId());
        params.putJson("serviceScore", data.getServiceScore());
        params.putJson("timeScore", data.getTimeScore());
        return params;
    }

    public void request(AppRaiSeDetailResult.DataBean data) {
        getHttpCommand(data).execute();
    }
}
