/*
 * Fetches an AbilityResult for one abilityType and passes the body or the failure to the mListener
 * inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.AbilityResult;
import com.zalbelia.homedoapp.business.findproject.net.http.AbilityCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AbilityRequest extends BaseHttpRequest<AbilityResult> {

    private Context context;

    public AbilityRequest(Context context) {

        this.context = context;
    }


    private HttpCommand getHttpCommand(String abilityType) {

        // Fresh params and a fresh command are built for every call, so repeated requests share no
        // parameter state.
        RequestParams params = getParams(abilityType);
        HttpCommand httpCmd = new AbilityCmd(context, params);
        httpCmd.setCallback(new NewBaseCallback<AbilityResult>() {
            @Override
            public void onSuccess(Response<AbilityResult> response) {
                // The body is forwarded unchecked; with no listener set, the outcome is dropped.
                if (mListener != null) {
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

    private RequestParams getParams(String abilityType) {
        RequestParams params = new RequestParams();
        // abilityType goes in through putParams, not through putJson as in
        // AcceptanceSubmitRequest.
        params.putParams("abilityType", abilityType);
        return params;
    }

    public void request(String abilityType) {
        // Build and execute happen together; the result comes back only through the callback.
        getHttpCommand(abilityType).execute();
    }
}
