/*
 * Requests one page of message items through InformListCmd, using only page and size, and forwards
 * the KnowMessageResult or the failure to the listener from BaseHttpRequest. Each call to request
 * builds a new command and callback, so overlapping calls each report separately to whatever
 * listener is set when they complete.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowMessageResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.InformListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class InformListRequest extends BaseHttpRequest<KnowMessageResult> {
    private Context context;

    public InformListRequest(Context context) {
        this.context = context;
    }

    /**
     * page and size go in unchanged. No range is checked here, so zero or negative values are sent
     * as given.
     */
    private RequestParams getParams(int page ,int size) {
        RequestParams requestParams = new RequestParams();
                requestParams.putJson("page",page);
                requestParams.putJson("size",size);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int page ,int size) {
        HttpCommand command = new InformListCmd(context, getParams(page, size));
        command.setCallback(new NewBaseCallback<KnowMessageResult>() {

            @Override
            public void onFailed(String msg, int code) {

                // Without a listener the failure is dropped silently, and nothing else records it.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<KnowMessageResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(int page ,int size) {
        HttpCommand command = newHttpCommand(page, size);
        command.execute();
    }
}
