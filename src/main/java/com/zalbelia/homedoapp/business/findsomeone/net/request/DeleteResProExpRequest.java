/*
 * Deletes one personal project-experience entry by its numeric id and reports a StringResult to
 * the inherited listener. request(id) puts the id into new params, builds a DeleteResProExpCmd
 * whose callback forwards either the error message and code or the response body, and executes it.
 * Each call makes a new command, so earlier requests keep their own callbacks.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.DeleteResProExpCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 个人项目经验删除接口
 */

public class DeleteResProExpRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public DeleteResProExpRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long id) {
        RequestParams requestParams = getParams(id);
        HttpCommand httpCommand = new DeleteResProExpCmd(context, requestParams);
        // The callback reads mListener only when the result comes back, so a listener swapped in
        // after request() still receives it.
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
                    // A response without a body reaches the listener as null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(long id) {
        RequestParams requestParams = new RequestParams();
        // Only the "id" key goes out, through putParams. For example, request(7) sends id 7, and
        // the value is not checked first.
        requestParams.putParams("id", id);
        return requestParams;
    }

    /**
     * Runs the command immediately; nothing stops two deletes from overlapping.
     */
    public void request(long id){
        getHttpCommand(id).execute();
    }
}
