/*
 * Fetches QR-code data for an activity: requestData builds parameters from the activity id and a
 * second string, wraps them in an ActivityQrCodingCmd, executes it, and forwards the response body
 * or the failure message and code to the listener inherited from BaseHttpRequest. A null listener
 * drops the result.
 */
package com.zalbelia.homedoapp.business.activitynew.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitynew.bean.ActivityQrCodingResponse;
import com.zalbelia.homedoapp.business.activitynew.net.http.ActivityQrCodingCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @title 获取二维码请求
 * @package com.zalbelia.homedoapp.business.activitynew.net.request
 */
public class ActivityQrCodingRequest extends BaseHttpRequest<ActivityQrCodingResponse> {
    private Context mContext;

    public ActivityQrCodingRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String activityHistoryId, String code) {
        RequestParams params = new RequestParams();
        params.putParams("activityId", activityHistoryId);
        // The second argument, named code, is sent under the key uid.
        params.putParams("uid", code);
        return params;
    }

    /**
     * Public, unlike in the sibling requests, so a caller can build the command and execute it
     * itself; each call creates a new command and callback.
     */
    public HttpCommand newHttpCommand(String activityHistoryId, String code) {
        HttpCommand command = new ActivityQrCodingCmd(mContext, getParams(activityHistoryId, code));
        command.setCallback(new NewBaseCallback<ActivityQrCodingResponse>() {
            // The callback's own code parameter shadows the outer code argument, so the listener
            // receives the numeric failure code, not the uid string.
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ActivityQrCodingResponse> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestData(String activityHistoryId, String code) {
        newHttpCommand(activityHistoryId, code).execute();
    }
}
