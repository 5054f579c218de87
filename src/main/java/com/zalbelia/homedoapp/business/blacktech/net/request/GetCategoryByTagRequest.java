/*
 * Gets categories by type alone: request puts the type in as the only plain parameter, creates a
 * GetCategoryByTagCmd, attaches a callback and executes it. The callback forwards the body on
 * success, or the message and code on failure, to the inherited mListener if one is set.
 */
package com.zalbelia.homedoapp.business.blacktech.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagResult;
import com.zalbelia.homedoapp.business.blacktech.net.http.GetCategoryByTagCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetCategoryByTagRequest extends BaseHttpRequest<CategoryByTagResult> {

    private Context context;

    public GetCategoryByTagRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike GetCategoryByTagFirstRequest, this sends only type and no id.
     */
    private RequestParams getParams(String type) {
        RequestParams params = new RequestParams();
        params.putParams("type",type);
        return params;
    }

    private HttpCommand newHttpCommand(String type) {
        HttpCommand command = new GetCategoryByTagCmd(context, getParams(type));
        // The listener is read when the reply arrives, not when the request starts, so replacing
        // it in between sends the result to the new listener.
        command.setCallback(new NewBaseCallback<CategoryByTagResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<CategoryByTagResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String type) {
        HttpCommand httpCommand = newHttpCommand(type);
        httpCommand.execute();
    }
}
