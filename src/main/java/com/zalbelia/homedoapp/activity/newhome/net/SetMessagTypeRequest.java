/*
 * Sends one id and a show flag through SetUpMessageTypeCmd and relays the response, typed as
 * GetAppMessageListBean, to mListener from BaseHttpRequest. The id and flag are wrapped as a
 * single-element JSON array under canShowExpress. requestAppMessageList builds these params,
 * attaches a callback that forwards success or failure, and executes a new command.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SetMessagTypeRequest extends BaseHttpRequest<GetAppMessageListBean> {
    private Context mContext;

    public SetMessagTypeRequest(Context context) {
        mContext = context;
    }

    /**
     * Builds a one-entry array; for example, id 3 with canshow false gives
     * [{"id":3,"canShow":false}] under canShowExpress.
     */
    private RequestParams getParams(int id,boolean canshow) {
        RequestParams p = new RequestParams();
        JSONArray array = new JSONArray();

        try {
            JSONObject object = new JSONObject();
            object.put("id",id);
            object.put("canShow",canshow);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.putJson("canShowExpress",array);
        return p;
    }

    private HttpCommand newCommand(int id,boolean canshow) {
        HttpCommand cmd = new SetUpMessageTypeCmd(mContext, getParams(id,canshow));
        cmd.setCallback(new NewBaseCallback<GetAppMessageListBean>() {
            @Override
            public void onSuccess(Response<GetAppMessageListBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Sends one id per call, so changing several types takes several calls.
     */
    public void requestAppMessageList(int id,boolean canshow) {
        HttpCommand cmd = newCommand(id,canshow);
        cmd.execute();
    }
}
