/*
 * Removes a followed job post, identified by a string id, and reports a StringResult to the
 * inherited listener. request(id) builds params, creates a DeleteUserFollowPostCmd whose callback
 * forwards either the error or the response body, and executes it. Unlike the numeric delete
 * requests, the id is a String, and an empty or null id leaves it out of the params entirely.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.DeleteUserFollowPostCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 删除关注职位
 */

public class DeleteUserFollowPostRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public DeleteUserFollowPostRequest(Context context) {
        this.context = context;
    }

    private HttpCommand newHttpCommand(String id) {
        RequestParams requestParams = getParams(id);
        HttpCommand httpCommand = new DeleteUserFollowPostCmd(context, requestParams);
        // The listener is resolved at response time, so clearing it beforehand silences the
        // result.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The body may be null and is forwarded as it is.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String id) {
        RequestParams requestParams = new RequestParams();
        // A null or empty id returns params without the "id" key, but request() still sends the
        // call. For example, request("") sends no id, while request("17") sends id "17".
        if (TextUtils.isEmpty(id)){
            return requestParams;
        }
        requestParams.putParams("id", id);
        return requestParams;
    }

    /**
     * No guard here: an empty id still reaches the server.
     */
    public void request(String id){
        newHttpCommand(id).execute();
    }
}
