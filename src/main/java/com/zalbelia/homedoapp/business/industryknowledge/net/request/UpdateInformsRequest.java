/*
 * Sends a list of numeric ids in the request body of an UpdateInformsCmd and delivers the outcome
 * to the listener held by the base class. The callback forwards the response body on success, or
 * the message and code on failure. A new command is built and executed on every request call.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.UpdateInformsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class UpdateInformsRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateInformsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(List<Long> informsList) {
        RequestParams params = new RequestParams();
        // A null or empty list adds no informsList key at all rather than an empty array, so the
        // parameter set stays empty. For example, ids 3 and 7 become the JSON array [3,7].
        if (informsList != null && !informsList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (Long item : informsList) {
                jsonArray.put(item);
            }
            params.putJson("informsList", jsonArray);
        }

        return params;
    }

    private HttpCommand newHttpCommand(List<Long> informsList) {
        HttpCommand cmd = new UpdateInformsCmd(context, getParams(informsList));
        cmd.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void request(List<Long> informsList) {
        newHttpCommand(informsList).execute();
    }

}
