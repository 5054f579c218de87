/*
 * Fetches the building-type result and takes no arguments. request creates a BuildingTypeCmd
 * carrying an empty parameter set, attaches a callback and executes it at once. Success passes the
 * response body, and failure passes the message and return code, to the listener inherited from
 * BaseHttpRequest, if one is set.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.BuildingTypeResult;
import com.zalbelia.homedoapp.business.findproject.net.http.BuildingTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class BuildingTypeRequest extends BaseHttpRequest<BuildingTypeResult> {

    private Context context;

    public BuildingTypeRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new BuildingTypeCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<BuildingTypeResult>() {
            @Override
            public void onSuccess(Response<BuildingTypeResult> body) {
                // The listener is read when the response arrives, not when request() runs. If it
                // is cleared before then, the result is dropped without notice.
                if (mListener != null) {
                    mListener.onSuccess(body.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });
        return httpCommand;
    }


    /**
     * Returns an empty RequestParams because this request takes no arguments; the command still
     * receives a parameter object, as the other requests' commands do.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }


    public void request() {
        HttpCommand httpCommand = getHttpCommand();
        httpCommand.execute();
    }

}
