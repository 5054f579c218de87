/*
 * Sends a behavior log for the current account. request(behaviorType) builds the parameters, wraps
 * them in a LoginAndOrderLogCmd and executes it. The account id and device id are read from the
 * configuration singletons on every call. The outcome goes to the mListener inherited from
 * BaseHttpRequest, if one is set.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.integreateorder.net.http.LoginAndOrderLogCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LoginAndOrderLogRequest extends BaseHttpRequest<NullResult> {

    private Context mContext;

    public LoginAndOrderLogRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a fresh parameter set, so the account and device ids are the ones current
     * at request time. sourceType is fixed and only behaviorType varies between calls.
     */
    private RequestParams getParams(int behaviorType) {
        RequestParams understandOrderParams = new RequestParams();
        understandOrderParams.putJson("accountId",UserInfoConfig.getInstance(mContext).getAccountId());
        understandOrderParams.putJson("behaviorType",behaviorType);
        understandOrderParams.putJson("deviceInfo",HttpConfig.newInstance(mContext).getDeviceId());
        understandOrderParams.putJson("sourceType",4);
        return understandOrderParams;
    }

    private HttpCommand newHttpCommand(int behaviorType) {
        HttpCommand cmd = new LoginAndOrderLogCmd(mContext,getParams(behaviorType));
        cmd.setCallback(new NewBaseCallback<NullResult>() {

            @Override
            public void onFailed(String message, int code) {
                // Both callbacks only forward. With no listener set, success and failure are both
                // dropped silently.
                if (mListener != null) {
                    mListener.onFailed(message,code);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void request(int behaviorType) {
        // A new command is built per call, so repeated calls send independent requests and share
        // no callback state.
        newHttpCommand(behaviorType).execute();
    }

}
