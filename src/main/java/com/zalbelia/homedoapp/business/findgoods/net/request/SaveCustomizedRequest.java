/*
 * Saves a list of tids through SaveCustomizedCmd by sending them as a JSON array, and forwards the
 * CommonStringResult body to the listener. requestSaveCustomized builds the params and the command
 * and executes them in one call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.SaveCustomizedCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class SaveCustomizedRequest extends BaseHttpRequest<CommonStringResult> {

    private Context mContext;

    public SaveCustomizedRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(List<String> tids) {
        RequestParams params = new RequestParams();
        // An empty list adds no tids field, so the request carries empty params instead of an
        // empty array. A list such as ["1","2"] is sent as a tids array holding "1" and "2" in
        // list order.
        if (!tids.isEmpty()) {
            JSONArray jSONArray = new JSONArray();
            for (String mTids : tids) {
                jSONArray.put(mTids);
            }
            params.putJson("tids", jSONArray);
        }
        return params;
    }

    private HttpCommand newCommand(List<String> tids) {
        HttpCommand cmd = new SaveCustomizedCmd(mContext, getParams(tids));
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if (mListener != null) {
                    // The body is forwarded unchanged; the string result inside it is not unpacked
                    // here.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }

            }
        });
        return cmd;
    }

    public void requestSaveCustomized(List<String> tids) {
        newCommand(tids).execute();
    }
}
