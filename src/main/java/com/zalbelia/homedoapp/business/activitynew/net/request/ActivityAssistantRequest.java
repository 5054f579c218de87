/*
 * Requests the assistant's activity list: requestList turns an ActivityInspectListHolder into
 * parameters, wraps them in an ActivityAssistantCmd, executes it and forwards the result to the
 * inherited listener. The holder's page, size and globalType are packed into one JSON object sent
 * under the key request, together with a fixed activityCheckTicket value of 1. Success hands the
 * response body to the listener and failure hands over message and error number; nothing is
 * reported when no listener is set.
 */
package com.zalbelia.homedoapp.business.activitynew.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantResponse;
import com.zalbelia.homedoapp.business.activitynew.net.http.ActivityAssistantCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * @title 助手活动请求
 * @package com.zalbelia.homedoapp.business.activitynew.net.request
 */
public class ActivityAssistantRequest extends BaseHttpRequest<ActivityAssistantResponse>{


    private Context mContext;

    public ActivityAssistantRequest(Context context){
        mContext = context;
    }

    private RequestParams getParams(ActivityInspectListHolder holder){
        // A null holder yields empty parameters, and the command is still executed.
        if(holder == null){
            return new RequestParams();
        }

        RequestParams params = new RequestParams();
        try {
            // Without an inner request no request key is added, so the call goes out with empty
            // parameters.
            if(null != holder.getRequest()){
                params.putJson("request", getSingleValue(holder.getRequest()));
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the command still runs with the empty params built
            // so far.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Copies the three ints as they are, e.g. page 1, size 10, globalType 2 gives globalType 2,
     * size 10, page 1 plus activityCheckTicket 1.
     */
    private JSONObject getSingleValue(ActivityInspectListHolder.InspectTicketListRequest requestBody) throws JSONException {
        JSONObject jsonObject = new CustomJsonObject();
        jsonObject.put("globalType", requestBody.getGlobalType());
        jsonObject.put("size",requestBody.getSize());
        jsonObject.put("page",requestBody.getPage());
        jsonObject.put("activityCheckTicket",1);
        return jsonObject;
    }

    /**
     * A new command and callback are created for every request.
     */
    private HttpCommand newHttpCommand(ActivityInspectListHolder holder){
        HttpCommand command = new ActivityAssistantCmd(mContext, getParams(holder));
        command.setCallback(new NewBaseCallback<ActivityAssistantResponse>() {

            @Override
            public void onFailed(String msg, int errorNo) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorNo);
                }
            }

            @Override
            public void onSuccess(Response<ActivityAssistantResponse> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestList(ActivityInspectListHolder holder){
        newHttpCommand(holder).execute();
    }
}
