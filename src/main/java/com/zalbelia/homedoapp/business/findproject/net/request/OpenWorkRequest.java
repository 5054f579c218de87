/*
 * Sends an open-work call for one order work and receives a StringResult. request(orderWorkId,
 * realWorkContent) builds JSON parameters, creates an OpenWorkCmd and executes it. The command's
 * callback relays the failure details or the response body to the inherited mListener. A new
 * command is built for every call.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.OpenWorkCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 砸场前打开项目网络请求
 */

public class OpenWorkRequest extends BaseHttpRequest<StringResult> {
    private Context context;
    public OpenWorkRequest(Context context){
        this.context=context;
    }

    private RequestParams getParams(long orderWorkId,String realWorkContent){
        RequestParams params = new RequestParams();
        params.putJson("orderWorkId",orderWorkId);
        // TextUtils.isEmpty is true for both null and "", so missing content is always sent as an
        // empty string rather than null; any other text is passed through unchanged.
        params.putJson("realWorkContent",TextUtils.isEmpty(realWorkContent)?"":realWorkContent);
        return params;
    }

    private HttpCommand newHttpCommand(long orderWorkId,String realWorkContent){
        HttpCommand httpCommand = new OpenWorkCmd(context, getParams(orderWorkId, realWorkContent));

        // Both outcomes are forwarded only when mListener is non-null; success hands over
        // response.body() alone.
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
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;

    }

    public void request(long orderWorkId,String realWorkContent){
        newHttpCommand(orderWorkId,realWorkContent).execute();
    }
}
