/*
 * Posts a free-text opinion to the server through a ReactionForSearchCmd and reports the outcome
 * to the current listener. getParams pairs the caller's description with two fixed type values.
 * newAddReactionCommand wires up the callback that forwards a failure or the NullResult body.
 * requestAddReactionMem builds and runs a fresh command for each call.
 */
package com.zalbelia.homedoapp.net.request.user;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.net.http.ReactionForSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AddReactionForSearchRequest extends BaseHttpRequest<NullResult> {

    private Context mContext;

    public AddReactionForSearchRequest(Context context){
        this.mContext = context;
    }


    private RequestParams getParams(String opinionsDescribe) {
        RequestParams params = new RequestParams();
        // opinionType and personnelType are constants here, so every opinion sent through this
        // class carries the same 1 and 2. Only opinionsDescribe varies per call.
        params.putJson("opinionType", 1);
        params.putJson("personnelType", 2);
        params.putJson("opinionsDescribe", opinionsDescribe);
        return params;
    }

    private HttpCommand newAddReactionCommand(String opinionsDescribe) {
        RequestParams params = getParams(opinionsDescribe);
        HttpCommand cmd = new ReactionForSearchCmd(mContext, params);
        cmd.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Copied into a local so that the null check and the call see the same listener.
                IRequestListener<NullResult> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> response) {
                IRequestListener<NullResult> listener = mListener;
                if (listener != null) {
                    // The NullResult body is passed on as it is.
                    listener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * 添加反馈信息
     * @param opinionsDescribe
     */
    public void requestAddReactionMem(String opinionsDescribe) {
        HttpCommand addReactionCmd = newAddReactionCommand(opinionsDescribe);
        // Building and running the command happen together, so nothing is sent until this method
        // is called.
        addReactionCmd.execute();
    }
}
