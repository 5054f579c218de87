/*
 * Requests a UserByIdBean from the server with no parameters and hands it to the inherited
 * listener. request() builds new empty params and a GetUserByIdCmd whose callback forwards either
 * the failure text and code or the response body, then executes it. Despite the class name, no id
 * is put into the params here.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.UserByIdBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetUserByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 查询自由人的循环扣款权限
 */

public class GetUserByIdRequest extends BaseHttpRequest<UserByIdBean> {
    private Context context;

    public GetUserByIdRequest(Context context){
        this.context = context;
    }

    /**
     * Every call builds and sends a new command; concurrent calls are not merged.
     */
    public void request(){
        getHttpCommand().execute();
    }

    private HttpCommand getHttpCommand() {
        RequestParams requestParams = getParams();
        HttpCommand httpCommand = new GetUserByIdCmd(context, requestParams);
        // mListener is looked up when the result arrives, not when the request starts.
        httpCommand.setCallback(new NewBaseCallback<UserByIdBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<UserByIdBean> response) {
                if (mListener != null) {
                    // The listener may receive null if the response has no body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * The params are empty, so the request carries no keys.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }
}
