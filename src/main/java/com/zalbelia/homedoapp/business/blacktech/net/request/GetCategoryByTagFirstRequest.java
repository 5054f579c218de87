/*
 * Gets categories for a type and an id: request puts both in as plain parameters, builds a
 * GetCategoryByTagFirstCmd, attaches a callback and executes it. Success passes the response body,
 * and failure passes the message and code, both to the inherited mListener when it is set.
 */
package com.zalbelia.homedoapp.business.blacktech.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagFirstResult;
import com.zalbelia.homedoapp.business.blacktech.net.http.GetCategoryByTagFirstCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetCategoryByTagFirstRequest extends BaseHttpRequest<CategoryByTagFirstResult> {

    private Context context;

    public GetCategoryByTagFirstRequest(Context context) {
        this.context = context;
    }

    /**
     * id is a primitive long, so the caller must always supply a number; this request has no way
     * to leave it out.
     */
    private RequestParams getParams(String type,long id) {
        RequestParams params = new RequestParams();
        params.putParams("type", type);
        params.putParams("id", id);
        return params;
    }

    private HttpCommand newHttpCommand(String type,long id) {
        HttpCommand command = new GetCategoryByTagFirstCmd(context, getParams(type,id));
        command.setCallback(new NewBaseCallback<CategoryByTagFirstResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<CategoryByTagFirstResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * A fresh command is built and executed on each call, so repeated calls each reach the server
     * and report to the listener.
     */
    public void request(String type,long id) {
        HttpCommand httpCommand = newHttpCommand(type,id);
        httpCommand.execute();
    }
}
