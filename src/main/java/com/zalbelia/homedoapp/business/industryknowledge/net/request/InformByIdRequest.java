/*
 * Fetches one item by numeric id through InformByIdCmd and hands the decoded InformByIdResult, or
 * the failure message and code, to the inherited listener. Each call to request builds and
 * executes a new command.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.InformByIdResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.InformByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class InformByIdRequest extends BaseHttpRequest<InformByIdResult> {
    private Context context;

    public InformByIdRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long id) {
        RequestParams requestParams = new RequestParams();
                // The id is added with putParams, not putJson as in the list requests of this
                // package, so it is carried the way RequestParams carries plain parameters.
                requestParams.putParams("id",id);
        return requestParams;
    }

    private HttpCommand newHttpCommand(long id) {
        HttpCommand command = new InformByIdCmd(context, getParams(id));
        command.setCallback(new NewBaseCallback<InformByIdResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<InformByIdResult> response) {
                if (mListener != null) {
                    // response.body() is passed on unchecked, so a null body reaches the listener
                    // as null.
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(long id) {
        HttpCommand command = newHttpCommand(id);
        command.execute();
    }
}
