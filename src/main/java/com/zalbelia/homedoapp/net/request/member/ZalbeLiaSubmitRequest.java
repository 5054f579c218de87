/*
 * Serializes a ZalbeLiaSubmitParamsBean to JSON, submits it with ZalbeLiaSubmitCmd, and hands the
 * raw ZalbeLiaSubmitResult to the listener. request passes the bean through newHttpCommand into
 * getParams, attaches the callback and executes the command. Failures are forwarded with their
 * text and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaSubmitParamsBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaSubmitResult;
import com.zalbelia.homedoapp.net.http.member.ZalbeLiaSubmitCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ZalbeLiaSubmitRequest extends BaseHttpRequest<ZalbeLiaSubmitResult> {
    private Context context;

    public ZalbeLiaSubmitRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(ZalbeLiaSubmitParamsBean zalbeLiaSubmitParamsBean) {
        RequestParams requestParams = new RequestParams();
        // A new Gson instance with default settings is created for each call. By default Gson
        // leaves null fields out of the output, so unset bean fields are absent from the JSON
        // rather than sent as null.
        Gson gson = new Gson();
        String json  = gson.toJson(zalbeLiaSubmitParamsBean);

        // The whole JSON text becomes the request payload through setJsonString, so any field
        // added to the bean is sent without further changes here.
        requestParams.setJsonString(json);
        return requestParams;
    }

    private HttpCommand newHttpCommand(ZalbeLiaSubmitParamsBean zalbeLiaSubmitParamsBean) {
        RequestParams requestParams = getParams(zalbeLiaSubmitParamsBean);
        ZalbeLiaSubmitCmd zalbeLiaSubmitCmd = new ZalbeLiaSubmitCmd(context,requestParams);
        zalbeLiaSubmitCmd.setCallback(new NewBaseCallback<ZalbeLiaSubmitResult>() {

            @Override
            public void onFailed(String errorInfo,int code) {
                if(null != mListener){
                    mListener.onFailed(errorInfo,code);
                }
            }

            @Override
            public void onSuccess(Response<ZalbeLiaSubmitResult> result) {
                if(null != mListener){
                    // The body goes to the listener as it arrived, with no binding or data check.
                    mListener.onSuccess(result.body());
                }
            }
        });

        return zalbeLiaSubmitCmd;
    }


    public void request(ZalbeLiaSubmitParamsBean zalbeLiaSubmitParamsBean){
        HttpCommand httpCommand =  newHttpCommand(zalbeLiaSubmitParamsBean);
        httpCommand.execute();
    }

}
