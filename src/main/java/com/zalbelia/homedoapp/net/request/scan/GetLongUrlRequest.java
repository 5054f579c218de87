/*
 * Sends one URL to the server through GetLongUrlCmd and reports the reply to the listener
 * inherited from BaseHttpRequest. Each call to request builds a fresh command: getParams puts the
 * URL into the JSON body, newHttpCommand attaches a forwarding callback, and then the command is
 * executed. Only the context and the listener are shared across calls.
 */
package com.zalbelia.homedoapp.net.request.scan;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.scan.GetLongUrlCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取长链接
 */

public class GetLongUrlRequest extends BaseHttpRequest<StringResult> {
    private Context context;
    public GetLongUrlRequest(Context context){
        this.context=context;
    }
    private RequestParams getParams(String url){
        RequestParams params=new RequestParams();
        params.putJson("url",url);
        return params;
    }
    private HttpCommand newHttpCommand(String url){
        HttpCommand command=new GetLongUrlCmd(context,getParams(url));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The listener is read when the callback fires, not when request was called. If no
                // listener is set at that moment, the outcome is dropped.
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * 请求
     * @param url
     */
    public void request(String url){
        HttpCommand command= newHttpCommand(url);
        command.execute();
    }
}
