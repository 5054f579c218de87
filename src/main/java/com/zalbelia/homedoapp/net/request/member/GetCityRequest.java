/*
 * Fetches a CityResult through GetCityCmd with an empty parameter set. It forwards the body, or
 * the failure's message and code, to the listener inherited from BaseHttpRequest. Each
 * requestGetCity call builds and executes its own command.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.net.http.member.GetCityCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetCityRequest extends BaseHttpRequest<CityResult> {
    private Context context;

    public GetCityRequest(Context context) {
        this.context = context;
    }

    /**
     * Empty on every call, so the request carries no filter.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GetCityCmd(context, getParams());
        // Both handlers look up mListener when the reply arrives, so it can be set any time before
        // then; if it is null the reply is ignored.
        httpCommand.setCallback(new NewBaseCallback<CityResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<CityResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    public void requestGetCity() {
        newHttpCommand().execute();
    }
}
