/*
 * Requests an AccomplishZalbeliaBean for an integer type and forwards the body or the failure to
 * the listener held by BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.AccomplishZalbeliaBean;
import com.zalbelia.homedoapp.business.findproject.net.http.AccomplishZalbeliaBeanCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AccomplishZalbeliaBeanRequest extends BaseHttpRequest<AccomplishZalbeliaBean> {

    private Context context;

    public AccomplishZalbeliaBeanRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int type) {
        RequestParams params = new RequestParams();
        // type is the only value sent, added through putParams.
        params.putParams("type", type);
        return params;
    }

    private HttpCommand newHttpCommand(int type) {

        HttpCommand httpCmd = new AccomplishZalbeliaBeanCmd(context, getParams(type));
        // Inside onFailed, the parameter type is the failure code and shadows newHttpCommand's
        // type argument, so the request's type cannot be read there.
        httpCmd.setCallback(new NewBaseCallback<AccomplishZalbeliaBean>() {
            @Override
            public void onSuccess(Response<AccomplishZalbeliaBean> response) {
                if (mListener != null) {
                    // With no listener set, the response is dropped.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (mListener != null) {
                    mListener.onFailed(message, type);
                }
            }

        });

        return httpCmd;
    }

    public void request(int type) {
        // Each call builds and runs its own command.
        newHttpCommand(type).execute();
    }

}
