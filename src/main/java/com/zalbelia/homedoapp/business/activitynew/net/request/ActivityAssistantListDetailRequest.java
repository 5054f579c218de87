/*
 * Fetches the details of one assistant activity: requestList builds an
 * ActivityAssistantListDetailCmd with the given id as its only parameter, executes it, and passes
 * the outcome to the listener inherited from BaseHttpRequest. On success the listener gets the
 * parsed response body; on failure it gets the message and code. mListener is read only when the
 * response arrives, so it must be set before the reply comes back, and with no listener the result
 * is dropped.
 */
package com.zalbelia.homedoapp.business.activitynew.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantDetailResponse;
import com.zalbelia.homedoapp.business.activitynew.net.http.ActivityAssistantListDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @title 助手活动列表详情请求
 * @package com.zalbelia.homedoapp.business.activitynew.net.request
 */
public class ActivityAssistantListDetailRequest extends BaseHttpRequest<ActivityAssistantDetailResponse> {

    private Context mContext;

    public ActivityAssistantListDetailRequest(Context context) {
        mContext = context;
    }

    /**
     * The id is sent as a plain parameter through putParams under the key activityId, not inside a
     * JSON body.
     */
    private RequestParams getParams(String activityHistoryId) {
        RequestParams params = new RequestParams();
        params.putParams("activityId", activityHistoryId);
        return params;
    }

    /**
     * Each call builds a fresh command with its own callback, so repeated requests share no
     * command state.
     */
    private HttpCommand newHttpCommand(String activityHistoryId) {
        HttpCommand command = new ActivityAssistantListDetailCmd(mContext, getParams(activityHistoryId));
        command.setCallback(new NewBaseCallback<ActivityAssistantDetailResponse>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ActivityAssistantDetailResponse> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestList(String activityHistoryId) {
        newHttpCommand(activityHistoryId).execute();
    }
}
