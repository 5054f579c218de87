/*
 * Fetches the TagSubBean for one tag code and reports it, or the failure message and code, through
 * the inherited listener. requestTagSubInfo hands the code to newHttpCompand, which builds a
 * TagSubCmd from getParams, attaches the forwarding callback and returns it for execution. Each
 * call creates its own command, so several codes can be requested from one instance.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.TagSubBean;
import com.zalbelia.homedoapp.net.http.TagSubCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TagSubRequest extends BaseHttpRequest<TagSubBean> {
    Context context;

    public TagSubRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String tagCode) {
        RequestParams params = new RequestParams();
        // The tag code is sent under the key "id" with no check, so a null or empty code is passed
        // to putParams as given.
        params.putParams("id", tagCode);
        return params;
    }

    private HttpCommand newHttpCompand(String tagCode) {
        HttpCommand command = new TagSubCmd(context, getParams(tagCode));
        command.setCallback(new NewBaseCallback<TagSubBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<TagSubBean> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestTagSubInfo(String tagCode) {
        newHttpCompand(tagCode).execute();
    }
}
