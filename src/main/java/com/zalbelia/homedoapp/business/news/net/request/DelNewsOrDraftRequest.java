/*
 * Sends a delete request for news or drafts. It builds a JSON body from a type and a list of ids,
 * runs a DelNewsOrDraftCmd and passes the reply to mListener, the listener held by
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.news.net.http.DelNewsOrDraftCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class DelNewsOrDraftRequest extends BaseHttpRequest<StringResult>{

    private Context context;

    public DelNewsOrDraftRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(RequestParams params){
        HttpCommand request = new DelNewsOrDraftCmd(context, params);
        request.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                // Uses the listener inherited from BaseHttpRequest, so callers set it with that
                // class's setListener. Results are dropped while it is null.
                if (mListener != null) {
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
        return request;
    }

    private RequestParams getParams(String type, List<String> ids){
        RequestParams params = new RequestParams();

        params.putJson("type",type);
        // The "ids" array is added only when the list has items. For example, ["a","b"] gives
        // {"type":…, "ids":["a","b"]}, and an empty list sends only "type". The list itself must
        // not be null.
        if (!ids.isEmpty()){
            JSONArray array = new JSONArray();
            for (String id : ids)
                array.put(id);
            params.putJson("ids",array);
        }


        return params;
    }

    public void request(String type, List<String> ids){
        // Each call builds and runs a new command from the given type and ids.
        getHttpCommand(getParams(type, ids)).execute();
    }
}
