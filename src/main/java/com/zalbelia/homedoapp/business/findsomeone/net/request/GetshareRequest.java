/*
 * Runs a GetshareCmd for an id and a type and reports a GetshareResult. request() turns both
 * arguments into JSON params, wraps them in the command with a callback, and executes it. The
 * callback forwards the error text and code, or only the response body, to the inherited
 * mListener, and skips both when no listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.GetshareResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetshareCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetshareRequest extends BaseHttpRequest<GetshareResult> {
    private Context context;
    public GetshareRequest(Context context) {
        this.context = context;
    }
    /**
     * The callback is attached before the command is returned, so request() never executes a
     * command without one.
     */
    private HttpCommand getHttpCommand(String id, int type){
        RequestParams params=getParams(id, type);
        HttpCommand httpCommand=new GetshareCmd(context,params);
        NewBaseCallback<GetshareResult> callback=new NewBaseCallback<GetshareResult>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<GetshareResult> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }

    private RequestParams getParams(String id, int type) {
        RequestParams params=new RequestParams();
        // Both values are put as given, with no check; id keeps its String type and type its int
        // type.
        params.putJson("id",id);
        params.putJson("type",type);
        return params;
    }

    public void request(String id, int type){
        HttpCommand httpCommand=getHttpCommand(id, type);
        httpCommand.execute();
    }
}
