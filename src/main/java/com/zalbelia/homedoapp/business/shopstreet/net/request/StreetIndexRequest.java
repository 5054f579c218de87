/*
 * Loads the street index data with no parameters. request() builds a StreetIndexCmd around an
 * empty RequestParams and executes it. Its callback hands the response body, or the failure
 * message and code, to the inherited mListener. The listener is read only when the reply arrives,
 * so a null listener silently drops the result.
 */
package com.zalbelia.homedoapp.business.shopstreet.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.business.shopstreet.net.http.StreetIndexCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class StreetIndexRequest extends BaseHttpRequest<StreetIndexResult> {

    private Context context;

    public StreetIndexRequest(Context context) {
        this.context = context;
    }

    /**
     * No fields are added, so the command is sent with an empty parameter set.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new StreetIndexCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<StreetIndexResult>() {

            @Override
            public void onSuccess(Response<StreetIndexResult> response) {
                if (mListener != null) {
                    // The body is forwarded without a null check, so the listener receives exactly
                    // what the response parsed to.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return cmd;
    }

    public void request() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
