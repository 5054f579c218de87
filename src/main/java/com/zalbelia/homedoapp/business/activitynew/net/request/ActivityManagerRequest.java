/*
 * Loads activity-manager data for a user: requestData builds an ActivityManagerCmd with the user
 * id in its parameters, executes it, and hands either the parsed body or the failure message and
 * code to the listener inherited from BaseHttpRequest. The listener is read when the response
 * arrives, so it has to be set before the reply comes back, and a null listener drops the result.
 */
package com.zalbelia.homedoapp.business.activitynew.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitynew.bean.ActivityManagerResponse;
import com.zalbelia.homedoapp.business.activitynew.net.http.ActivityManagerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @package com.zalbelia.homedoapp.business.activitynew.net.request
 */
public class ActivityManagerRequest extends BaseHttpRequest<ActivityManagerResponse> {

    private Context mContext;

    public ActivityManagerRequest(Context context) {
        mContext = context;
    }

    /**
     * The id goes in through putJson under the key uid, while the other requests here use
     * putParams for their ids.
     */
    private RequestParams getParams(String userId) {
        RequestParams params = new RequestParams();
        params.putJson("uid", userId);
        return params;
    }

    /**
     * Each call builds a fresh command with its own callback.
     */
    private HttpCommand newHttpCommand(String userId) {
        HttpCommand command = new ActivityManagerCmd(mContext, getParams(userId));
        command.setCallback(new NewBaseCallback<ActivityManagerResponse>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ActivityManagerResponse> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestData(String userId) {
        newHttpCommand(userId).execute();
    }
}
