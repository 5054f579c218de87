/*
 * Fetches apply-type data with an empty parameter set and hands the result to the listener
 * inherited from BaseHttpRequest. request builds a fresh ApplyTypeCmd through getHttpCommand,
 * attaches a callback that forwards failure codes or the response body to mListener, then executes
 * it.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ApplyTypeData;
import com.zalbelia.homedoapp.business.toolmodule.net.http.ApplyTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ApplyTypeRequest extends BaseHttpRequest<ApplyTypeData> {

    /**
     * Context handed to each ApplyTypeCmd built by getHttpCommand.
     */
    private Context context;

    public ApplyTypeRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new ApplyTypeCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ApplyTypeData>() {
            @Override
            public void onFailed(String code, int resId) {
                // The listener may be unset, and without this check a result arriving with no
                // listener would throw a NullPointerException.
                if (mListener != null) {
                    mListener.onFailed(code, resId);
                }
            }

            @Override
            public void onSuccess(Response<ApplyTypeData> response) {
                if (mListener != null) {
                    // Only the parsed body is forwarded, so the listener does not see headers or
                    // the HTTP status.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    public void request() {
        // A new command is built on every call, so each request carries its own callback.
        getHttpCommand().execute();
    }

}
