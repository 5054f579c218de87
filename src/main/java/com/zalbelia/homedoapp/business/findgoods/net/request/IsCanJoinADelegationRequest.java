/*
 * Fetches an IsCanJoinADelegationResult for a rule id. requestCanJoin builds an
 * IsCanJoinADelegationCmd with a single ruleId parameter and a callback, then executes it. The
 * callback passes either the failure message and code or the response body to the inherited
 * mListener. Each call creates its own command, so repeated calls give separate callbacks to the
 * same listener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.IsCanJoinADelegationResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.IsCanJoinADelegationCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class IsCanJoinADelegationRequest extends BaseHttpRequest<IsCanJoinADelegationResult> {

    private Context mContext;

    public IsCanJoinADelegationRequest(Context context) {
        this.mContext = context;
    }


    private RequestParams getParams(String ruleId) {
        RequestParams params = new RequestParams();
        // ruleId is sent as given, with no null or empty check.
        params.putParams("ruleId", ruleId);
        return params;
    }

    private HttpCommand newHttpCommand(String ruleId) {
        HttpCommand command = new IsCanJoinADelegationCmd(mContext,
                getParams(ruleId));
        command.setCallback(new NewBaseCallback<IsCanJoinADelegationResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The listener is looked up when the callback runs. If none is registered by then,
                // the outcome is lost.
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<IsCanJoinADelegationResult> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestCanJoin(String ruleId) {
        HttpCommand command = newHttpCommand(ruleId);
        command.execute();
    }

}
